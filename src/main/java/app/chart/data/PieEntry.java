/*
 * Holds one pie-chart slice: its value, label and color, plus a drawing offset and a raised flag.
 * The constructor sets both offsets to zero and leaves raised false; with no setters, other code
 * changes offsets and raised through the public fields.
 */
package app.chart.data;

public class PieEntry {

    public int color;
    public float data;
    public String msg;

    public float offsetX;
    public float offsetY;
    public boolean raised;

    public PieEntry(float data, String msg, int color) {
        this.offsetX = 0;
        this.offsetY = 0;
        this.color = color;
        this.data = data;
        this.msg = msg;
    }

    public int getColor() {
        return color;
    }

    public float getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getRaised() {
        return raised;
    }

    @Override
    public String toString() {
        return "PieEntry{" +
                "color=" + color +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", isRaised=" + raised +
                '}';
    }
}
