/*
 * Holds a message with an int sequence and a list of Item values, built on the ProtoLiteBase
 * machinery. One default instance is created in the static block and registered, and newBuilder
 * and both parseFrom overloads start from it. Items are appended through the static addItem, which
 * copies the list first if it is not modifiable. Stream parsing fills a fresh instance through the
 * registered schema, makes it immutable, then checks that it is initialized.
 */
package com.lanbetec.duplicates;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ItemList extends ProtoLiteBase implements Source {
  private static final ItemList defaultInstance;
  private int sequence_;
  private ProtoList items_ = ProtoArrayList.EMPTY;

  public static void addItem(
      ItemList instance, Item value) {
    // Calling getClass() rejects a null value with NullPointerException before the list is
    // touched.
    value.getClass();
    ProtoList tmp = instance.items_;
    // A list that reports itself unmodifiable is swapped for a mutable copy before adding, so an
    // instance that starts from the shared EMPTY list gets its own list.
    if (!tmp.isModifiable()) {
      instance.items_ = ProtoLiteBase.mutableCopy(tmp);
    }
    instance.items_.add(value);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The selector is shifted down by one, so parseFrom's call with 4 lands on case 3 and gets a
    // new empty ItemList.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", Item.class};
        ItemList defaultMessage = defaultInstance;
        return new RawMessageInfo(defaultMessage, "", objects);
      case 3:
        return new ItemList();
      case 4:
        return new ItemListBuilder(null);
      case 5:
        return defaultInstance;
      case 6:
        return null;
      case 7:
        return null;
      case 8:
        return null;
      default:
        return null;
    }
  }

  static {
    // Registers the single default instance under ItemList.class; newBuilder and both parseFrom
    // overloads start from this object.
    ItemList itemList = new ItemList();
    defaultInstance = itemList;
    ProtoLiteBase.registerDefaultInstance(ItemList.class, itemList);
  }

  public final int getSequence() {
    return sequence_;
  }

  public static void setSequence(ItemList instance, int value) {
    instance.sequence_ = value;
  }

  public final List getItems() {
    return items_;
  }

  public final int getItemCount() {
    return items_.size();
  }

  public static ItemList getDefaultInstance() {
    return defaultInstance;
  }

  public static ItemListBuilder newBuilder() {
    return (ItemListBuilder) defaultInstance.createBuilder();
  }

  public static ItemList parseFrom(InputStream inputStream, ExtensionRegistry registry) {
    try {
      ItemList defaultMessage = defaultInstance;
      CodedInput codedInput = new StreamCodedInput(inputStream);
      ProtoLiteBase instance = (ProtoLiteBase) defaultMessage.dynamicMethod(4, null, null);
      try {
        ParseSchema schema = SchemaRegistry.DEFAULT.getSchema(instance.getClass());
        CodedInputReader reader = codedInput.wrapper;
        // Reuses the reader already attached to the input when there is one; otherwise wraps the
        // input in a new reader.
        if (reader == null) {
          reader = new CodedInputReader(codedInput);
        }
        schema.mergeFrom(instance, reader, registry);
        schema.makeImmutable(instance);
      } catch (InvalidMessageException e) {
        // Parse errors raised by the stream itself are wrapped in a new exception; other parse
        // errors are rethrown unchanged.
        if (e.thrownFromInputStream) {
          throw new InvalidMessageException(e);
        } else {
          throw e;
        }
      } catch (UninitializedException e) {
        throw e.asInvalidMessageException();
      } catch (IOException e) {
        // An I/O error whose cause is a parse error is unwrapped to that error; any other I/O
        // error becomes a parse error.
        if (e.getCause() instanceof InvalidMessageException) {
          throw ((InvalidMessageException) e.getCause());
        }
        throw new InvalidMessageException(e);
      } catch (RuntimeException e) {
        if (e.getCause() instanceof InvalidMessageException) {
          throw ((InvalidMessageException) e.getCause());
        }
        throw e;
      }
      ProtoLiteBase.checkInitialized(instance);
      return (ItemList) instance;
    } catch (Throwable undeclared) {
      // Rethrows checked exceptions without declaring them
      throw rethrow$(undeclared);
    }
  }

  /**
   * Parses the whole array, from offset 0 to its length, then checks the result is initialized
   * before returning it.
   */
  public static ItemList parseFrom(byte[] bytes, ExtensionRegistry registry) throws InvalidMessageException {
    ItemList instance = (ItemList) ProtoLiteBase.parsePartialFrom(defaultInstance, bytes, 0, bytes.length, registry);
    ProtoLiteBase.checkInitialized(instance);
    return instance;
  }

  /**
   * The cast to the inferred type lets a checked exception leave a method that does not declare
   * it; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw ((T) thrown);
  }
}
