/*
 * Base list item model that holds a mutable view-type code, DEFAULT unless set, and a background
 * flag; ItemType holds the integer codes, where ERROR is the only negative one.
 */
package ui.adapter;

public class ItemModel {
    public int mItemType = ItemType.DEFAULT;
    /**
     * 默认图片有背景
     */
    public boolean needBackground = true;

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    public static class ItemType {
        public static int ERROR = -100;
        public static int DEFAULT = 0;
        public static int EMPTY = 1;
        public static int HEADER = 2;
    }
}
