/*
 * Keeps a path name and an array of path data nodes. setPathData either overwrites the existing
 * nodes in place or replaces the array with a deep copy, and the copy constructor deep-copies
 * another node's data.
 */
package unnamed;

public abstract class AbstractPathNode extends DefaultCallbacks {
    public String pathName;
    public PathDataNode[] pathData = null;
    public int fieldUnused = 0;

    public PathDataNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    /**
     * When CommonUtils.canMorph accepts both arrays, each existing node's type and params are
     * overwritten in place, so the array and node objects already held stay the same. Otherwise
     * the field gets a fresh deep copy, and the caller's array is never stored.
     */
    public void setPathData(PathDataNode[] pathDataNodeArr) {
        if (!CommonUtils.canMorph(this.pathData, pathDataNodeArr)) {
            this.pathData = CommonUtils.deepCopyPathData(pathDataNodeArr);
            return;
        }
        PathDataNode[] pathData2 = this.pathData;
        // The in-place loop indexes the existing nodes by the incoming array's length, so it
        // relies on canMorph having accepted that shape.
        for (int i = 0; i < pathDataNodeArr.length; i++) {
            pathData2[i].type = pathDataNodeArr[i].type;
            for (int i2 = 0; i2 < pathDataNodeArr[i].params.length; i2++) {
                pathData2[i].params[i2] = pathDataNodeArr[i].params[i2];
            }
        }
    }


    public AbstractPathNode(AbstractPathNode abstractPathNode) {
        this.pathName = abstractPathNode.pathName;
        // Deep-copied, so later edits through setPathData on either node do not reach the other.
        this.pathData = CommonUtils.deepCopyPathData(abstractPathNode.pathData);
    }

    public AbstractPathNode() {
    }


}
