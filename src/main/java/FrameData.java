/**
 * Holds one frame's tile indices and fixed counts of two-value offsets for body (7), head (1), arm
 * (3), leg (13) and hand (3) parts.
 */
public final class FrameData {

    public short[] tiles;
    public int[][] bodyOffsets = new int[7][2];
    public int[] headOffset = new int[2];
    public int[][] armOffsets = new int[3][2];
    public int[][] legOffsets = new int[13][2];
    public int[][] handOffsets = new int[3][2];

    public FrameData() {
    }

}
