/*
 * Plain holder of a named entry's type, description, width and height.
 */
package unnamed;

public class ConfigInfo {

	public String name;
	public int type;
	public String description;
	public int width;
	public int height;
	

}
