/*
 * Per-item layout data for the staggered grid: column, adapter item id (-1 until set), height,
 * span size and optional margins, with a readable toString.
 */
package unnamed;

public final class LayoutRecord {
    public int column;
    public long itemId = -1L;
    public int height;
    public int[] margins;
    public int size;

    private LayoutRecord() {
    }

    public LayoutRecord(PressFeedbackRunnable ignored) {
        this();
    }

    @Override
    public final String toString() {
        String str = "LayoutRecord{c=" + this.column + ", id=" + this.itemId + " h=" + this.height + " s=" + this.size;
        if (this.margins != null) {
            str = str + " margins[above, below](";
            // Steps by two, reading entries as above/below pairs; margins {4, 8, 0, 2} print as
            // [4, 8][0, 2].
            for (int i = 0; i < this.margins.length; i += 2)
                str = str + "[" + this.margins[i] + ", " + this.margins[(i + 1)] + "]";
            str = str + ")";
        }
        str = str + "}";
        return str;
    }
}
