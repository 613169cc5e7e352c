/*
 * A message type whose behaviour is reached through dynamicMethod, an integer dispatch, and whose
 * single default instance is created in a static block and registered with ProtoLiteBase under
 * this class.
 */
package com.lanbetec.duplicates;

public final class GeneratedMessage extends ProtoLiteBase
    implements Source {
  private int bitField;
  private boolean flagOne;
  private boolean flagTwo;
  private boolean flagThree;
  private boolean flagFour;
  private int count;
  private boolean enabled;
  private double ratio;
  private String label = "";
  private String description = "";
  private int level = 4;
  private ItemList itemList = ItemListImpl.EMPTY;
  private String title = "";
  private String subtitle = "";
  /**
   * Initialized after itemList and from it, so both fields start as the same ItemListImpl.EMPTY
   * object.
   */
  private ItemList extraList = itemList;

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Switches on method minus one. Method 1 returns the byte 1, 3 builds message info around the
    // default instance, 4 a new empty message, 5 a new Builder and 6 the default instance. Any
    // other value returns null.
    switch (method - 1) {
      case 3:
        return new GeneratedMessage();
      case 4:
        return new Builder();
      case 2:
        {
          Object[] objects =
              new Object[] {
                "", "", "", FieldCodec.INSTANCE, "", "", "", "", "", "", ItemCodec.class, "",
                "", ExtraCodec.INSTANCE, "", "", "", ""
              };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 0:
        return (byte) 1;
      default:
        return null;
    }
  }

  private static final GeneratedMessage DEFAULT_INSTANCE;

  static {
    GeneratedMessage defaultInstance = new GeneratedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoLiteBase.registerDefaultInstance(GeneratedMessage.class, defaultInstance);
  }

  public static GeneratedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
