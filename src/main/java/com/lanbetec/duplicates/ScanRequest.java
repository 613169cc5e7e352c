/*
 * Holds the fields of a scan request in the protobuf-lite message pattern. Static setters take the
 * target instance, store the value and set a presence bit in bitField0_. Repeated lists are copied
 * before their first write. dynamicMethod answers the runtime's numbered operations. The default
 * instance registered in the static block backs newBuilder and getDefaultInstance.
 */
package com.lanbetec.duplicates;

import java.util.List;

public final class ScanRequest extends ProtoLiteBase implements Source {
    private static final ScanRequest defaultInstance = new ScanRequest();
    private CleanupPolicy cleanupPolicy_;
    private RuleSet rules_;
    private ScanOptions scanOptions_;
    /**
     * The setters use these presence bits: 1 mode, 4 scan name, 8 scan path, 32 options, 64 label,
     * 128 config and 8192 settings.
     */
    private int bitField0_;
    private int mode_;
    private int unusedIndex_;
    private Options options_;
    private Config config_;
    private boolean flagP_;
    private boolean flagS_;
    private boolean flagT_;
    private Settings settings_;
    private boolean flagW_;
    /**
     * Starts at 2 and is overwritten with 1 or 0 by dynamicMethod, and operation code 1 reads it
     * back.
     */
    private byte memoizedIsInitialized = 2;
    private String scanName_ = "";
    private String scanPath_ = "";
    private String extra_ = "";
    private ProtoList items_;
    /**
     * items_, filters_ and exclusions_ all begin as this same shared list. That is why each add
     * method copies its list when it is not mutable before writing to it.
     */
    private ProtoList itemsDefault = items_ = ProtoLists.EMPTY_LIST;
    private String label_ = "";
    private ProtoList filtersDefault = itemsDefault;
    private String tag_ = "";
    private ByteString sortOrder_ = ByteString.EMPTY;
    private String note_ = "";
    private ProtoList filters_ = filtersDefault;
    private ProtoList exclusions_ = filtersDefault;
    private ProtoList exclusionsDefault = filtersDefault;
    private String comment_ = "";

    static {
        ProtoLiteBase.registerDefaultInstance(ScanRequest.class, defaultInstance);
    }

    public static void setScanName(ScanRequest request, String scanName) {
        // getClass() throws NullPointerException for a null name, so a null is rejected before any
        // field or bit changes.
        scanName.getClass();
        request.bitField0_ |= 4;
        request.scanName_ = scanName;
    }

    public static void setScanPath(ScanRequest request, String scanPath) {
        scanPath.getClass();
        request.bitField0_ |= 8;
        request.scanPath_ = scanPath;
    }

    public static void setOptions(ScanRequest request, Options options) {
        options.getClass();
        request.options_ = options;
        request.bitField0_ |= 32;
    }

    public static void addItems(ScanRequest request, Item item) {
        item.getClass();
        ProtoList items = request.items_;
        // The first add replaces the shared list with a mutable copy, and later adds reuse that
        // copy.
        if (!items.isMutable()) {
            request.items_ = ProtoLiteBase.mutableCopyOf(items);
        }
        request.items_.add(item);
    }

    public static void setConfig(ScanRequest request, Config config) {
        config.getClass();
        request.config_ = config;
        request.bitField0_ |= 128;
    }

    public static void setSettings(ScanRequest request, Settings settings) {
        settings.getClass();
        request.settings_ = settings;
        request.bitField0_ |= 8192;
    }

    public static void addAllFilters(ScanRequest request, Iterable iterable) {
        ProtoList filters = request.filters_;
        if (!filters.isMutable()) {
            request.filters_ = ProtoLiteBase.mutableCopyOf(filters);
        }
        MessageLib.addAll(iterable, request.filters_);
    }

    public static void addAllExclusions(ScanRequest request, Iterable iterable) {
        ProtoList exclusions = request.exclusions_;
        if (!exclusions.isMutable()) {
            request.exclusions_ = ProtoLiteBase.mutableCopyOf(exclusions);
        }
        MessageLib.addAll(iterable, request.exclusions_);
    }

    public static ScanRequestBuilder newBuilder() {
        return (ScanRequestBuilder) defaultInstance.createBuilder();
    }

    // Dispatches on the generated-message operation code.
    @Override
    public final Object dynamicMethod(int method, Object firstArgument, Object secondArgument) {
        // Codes map by method - 1: 1 returns the memoized state, 3 the message info, 4 a new
        // instance, 5 a new builder and 6 the default instance. Any other code, such as 2, records
        // whether firstArgument is non-null and returns null.
        int and = method - 1;
        if (and != 0) {
            int initialized = 1;
            if (and != 2) {
                if (and != 3) {
                    if (and != 4) {
                        if (and != 5) {
                            if (firstArgument == null) {
                                initialized = 0;
                            }

                            this.memoizedIsInitialized = (byte) initialized;
                            return null;
                        } else {
                            return defaultInstance;
                        }
                    } else {
                        return new ScanRequestBuilder(null);
                    }
                } else {
                    return new ScanRequest();
                }
            } else {
                // These descriptors pair the message classes and enum verifiers with the default
                // instance inside a RawMessageInfo.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", Item.class, "", "", "", "", "", "", Enums.verifier, "", SecondaryEnums.verifier, "", "", "", "", "", Filter.class, "", "", "", "", "", "", "", ScanEntry.class, "", "", ""};
                firstArgument = defaultInstance;
                return new RawMessageInfo(firstArgument, "", fieldInfo);
            }
        } else {
            return this.memoizedIsInitialized;
        }
    }

    public static void setLabel(ScanRequest request, String label) {
        request.bitField0_ |= 64;
        request.label_ = label;
    }

    public static void clearLabel(ScanRequest request) {
        // -65 has every bit set except 64, so only the label's presence bit is cleared.
        request.bitField0_ &= -65;
        request.label_ = defaultInstance.label_;
    }

    public static void setMode(ScanRequest request, int mode) {
        // Stores one less than the argument, so setMode(r, 3) keeps 2 in mode_.
        request.mode_ = mode - 1;
        request.bitField0_ |= 1;
    }

    public static ScanRequest getDefaultInstance() {
        return defaultInstance;
    }

    public final List getItems() {
        // Returns the field's list itself, and before any add that is the shared initial list.
        return items_;
    }

    public final String getLabel() {
        return label_;
    }

    public final String getScanName() {
        return scanName_;
    }
}
