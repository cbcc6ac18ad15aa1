/**
 * Global game tables and scratch arrays. Interface fields are implicitly public static final, so
 * every implementing class, such as Enemy, reads and writes the same arrays without qualification;
 * the references cannot be reassigned, but their contents can change at any time. Enemy reads
 * probabilities, enabled and limits[1] and deducts from coins[0]. probabilities is indexed by
 * strategy (3), then row (11), then attack kind (5); every row sums to 100, the last row of each
 * strategy gives all 100 to kind 4, and strategies 1 and 2 hold the same values. The level tables
 * have rows of uneven length, so an index valid for one row may not be valid for another.
 */
public interface GameData {

    int[][] slotPositions = new int[5][2];
    boolean[] slotUsed = new boolean[3];
    int[] slotValues = new int[2];

    static int[][] levelTimes = {
            {10, 15, 20, 30, 30, 30, 30, 30, 30},
            {6},
            {30},
            {99},
            {1},
            {99},
            {99},
            {3}
    };


    static int[][] levelSpawns = {
            {2, 3, 4, 5, 5, 6, 6, 7, 7},
            {8},
            {4},
            {8},
            {20},
            {15},
            {6, 12, 20}, {36}
    };

    static int[][] levelScores = {
            {5, 10, 10, 15, 20, 25, 25, 30, 30},
            {50},
            {25},
            {20},
            {5},
            {1},
            {10, 20, 30}, {10}
    };

    static int[][] levelRows = {
            {5, 5, 4, 4, 3, 2, 2, 3, 3, 3},
            {3, 3, 3, 3, 3, 2, 2, 3, 3, 3},
            {3, 3, 3, 2, 2, 2, 2, 2, 2, 2}
    };

    static int[] levelFlags = {1, 1, 1, 1, 1, 1, 0, 0};

    int[] coins = new int[3];
    int[] unlocked = new int[8];
    int[] limits = new int[4];

    int[] scoreTable = new int[20];
    int[] counters = new int[9];

    static int[][] pairs = new int[8][2];

    static short[] shortBuffer = new short[4];

    int[] pairA = new int[2];
    int[] sums = new int[4];
    int[][] grid = new int[6][2];
    int[] pairB = new int[2];
    int[] offsets = new int[]{7, 19, 32, 44, 56};
    int[] thresholds = new int[]{0, 5, 13, 20, 35, 70};
    int[][] gridSmall = new int[4][2];
    int[] pairC = new int[2];
    int[] pairD = new int[2];

    int[][] patterns = {
            new int[0],
            {1, 1, 0, 1, 0, 1, 1, 0},
            {0, 2, 0, 2, 0, 2, 0},
            {0, 3, 0, 3, 0, 3, 0, 3, 3, 3, 0, 3, 0, 3, 0},
            {0, 4, 0, 4, 0, 4, 0, 4, 0, 4, 3, 2, 1},
            {0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 5, 0, 5, 0, 5}
    };

    static int[][] costs = {
            {20, 30, 35, 40, 45, 65, 60, 60, 50, 50},
            {20, 30, 35, 40, 45, 60, 60, 60, 50, 50},
            {20, 30, 35, 40, 45, 60, 60, 60, 50, 50}
    };

    static int[][][] probabilities = {
            {{50, 50, 0, 0, 0}, {40, 40, 20, 0, 0}, {30, 45, 25, 0, 0},
                    {10, 50, 40, 0, 0}, {0, 40, 40, 20, 0},
                    {10, 20, 30, 20, 20}, {0, 30, 30, 20, 20},
                    {0, 20, 25, 30, 25}, {0, 30, 10, 20, 40},
                    {10, 10, 10, 20, 50}, {0, 0, 0, 0, 100}},
            {{40, 30, 30, 0, 0}, {20, 30, 40, 10, 0},
                    {10, 10, 50, 30, 0}, {0, 30, 30, 30, 10},
                    {0, 40, 20, 20, 20}, {10, 20, 20, 20, 30},
                    {0, 30, 10, 30, 30}, {0, 40, 30, 0, 30},
                    {0, 30, 10, 20, 40}, {10, 10, 10, 20, 50},
                    {0, 0, 0, 0, 100}},
            {{40, 30, 30, 0, 0}, {20, 30, 40, 10, 0},
                    {10, 10, 50, 30, 0}, {0, 30, 30, 30, 10},
                    {0, 40, 20, 20, 20}, {10, 20, 20, 20, 30},
                    {0, 30, 10, 30, 30}, {0, 40, 30, 0, 30},
                    {0, 30, 10, 20, 40}, {10, 10, 10, 20, 50},
                    {0, 0, 0, 0, 100}}
    };

    static int[][] tileDefs = {
            {0, -1, 0, 0},
            {0,
                    -1,
                    0,
                    6,
                    -1,
                    0,
                    0}
    };

    static int[][] gridTiny = new int[4][2];

    static int[] counts4 = new int[4];
    static boolean[] enabled = new boolean[5];
}
