/*
 * Wraps one name string and prints it after the class's simple name and " : ".
 */
package unnamed;

public final class NameHolder {
  public final String name;
  public NameHolder(String name) {
    this.name = name;
  }
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder(NameHolder.class.getSimpleName());
    // A null name is appended as the text "null".
    return builder.append(" : ").append(this.name).toString();
  }
}
