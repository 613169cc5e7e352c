/*
 * Protobuf-lite style message with three ByteString fields and a registered default instance. The
 * base class calls dynamicMethod with a method number to get initialization status, message info,
 * new instances, builders or the default.
 */
package com.lanbetec.duplicates;

public final class SettingsMessage2 extends ProtoLiteBase implements Source {
  private static final SettingsMessage2 DEFAULT_INSTANCE;

  private int bitField;
  private ByteString tokens = ByteString.EMPTY;
  private ByteString keys;
  private ByteString values;

  static {
    // Registering here lets the base class find the default instance by class before any other
    // use.
    DEFAULT_INSTANCE = new SettingsMessage2();
    ProtoLiteBase.register(SettingsMessage2.class, DEFAULT_INSTANCE);
  }

  {
    // All three fields start as the same ByteString.EMPTY reference.
    keys = tokens;
    values = keys;
  }

  @Override
  public final Object dynamicMethod(final int method, final Object obj, final Object obj2) {
    // The switch subtracts one before matching, so method 1 returns the initialized flag and 3
    // through 6 return message info, a new message, a builder and the default. For example, method
    // 4 reaches case 3 and returns a new SettingsMessage2. Any other number returns null.
    switch (method - 1) {
      default:
        return null;
      case 0:
        return (byte)1;
      case 2:
        final Object[] objects2 = {"", "", "", ""};
        final RawMessageInfo rawMessageInfo =
                new RawMessageInfo(DEFAULT_INSTANCE, "",
                        objects2);
        return rawMessageInfo;
      case 3:
        return new SettingsMessage2();
      case 4:
        return new SettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
    }
  }

  public static SettingsMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
