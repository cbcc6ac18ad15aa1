/*
 * Abstract base canvas that gathers the game's shared screen state: tile maps and their caches,
 * enemies, particle systems, timers, player motion, counters and option flags. Its constructor
 * only passes the MIDlet to SoftKeyCanvas and creates the audio player; subclasses supply the
 * behaviour. Fields marked static are shared by every instance and outlive any one of them.
 */
import javax.microedition.midlet.MIDlet;
import websurf.mobile.nokia.n6280.SoftKeyCanvas;
import websurf.mobile.nokia.n7610.AudioPlayer;

public abstract class GameScreen extends SoftKeyCanvas {

    ParticleSystem[] particleSystems;

    public int screenWidth = 240, screenHeight = 320;

    /**
     * Audio player object.
     */
    public static AudioPlayer audio;

    SpriteLibrary sprites;

    /**
     * Frame delay time.
     */
    public static int frameDelay = 100;
    public static int phase = 0;

    byte state = 0;

    public static boolean paused = false;
    public String title = "";

    int scores[] = new int[4];

    short[] dirtyTiles;

    short[][] tileMap = new short[9][15];
    short[][] tileFlags = new short[9][15];

    short[] rowBuffer, rowCache;
    short[] colBuffer, colCache;

    short[][] mapLayer = new short[4][15];
    short[][] mapLayerCache = new short[4][15];

    short[] buffer;

    /**
     * Static and not created here, so it is null until other code assigns it, and it is then
     * shared across instances.
     */
    public static Enemy[] enemies;

    FrameData frameData;

    long[] timers = new long[9];

    long[] timeLimits =
            {500L, 800L, 1200L, 2000L, 10000L, 20000L};

    int spawnInterval = 1;

    /**
     * With frameDelay 100 this is 1000 / 100 = 10; a frameDelay above 1000 gives 0, and 0 would
     * fail the division.
     */
    int fpsDelay = 1000 / frameDelay;
    int elapsed = 0;
    int level = 1;
    byte direction = 0;
    byte lastDirection = 0;
    int tickMs = (1000 / frameDelay);
    int[] point = new int[2];
    boolean moving = false;
    boolean touched = false;
    int step = 0;
    boolean loaded;

    public static int highScore = 0;

    static {
        int[] values = {0, 150, 200, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130};
    }

    int[] stars = new int[]{0, 20, 40, 60, 80, 100};
    int combo = 0;

    GameLoopTask loopTask;
    boolean paintPending = false;
    boolean redraw = false;
    int cursor = 0;

    public int score = 0;
    public int bonus = 0;
    int hits = 0;

    boolean firstFrame = true;
    int frameCount = 0;
    int retries = 3;
    int distance = 810;
    public boolean active = true;
    short[][] rowData = new short[2][17];
    /**
     * Field initializers run in order, so screenHeight is already 320 here and baseY starts at
     * 320.
     */
    int baseY = screenHeight;
    int posX = 0;
    int posY = 0;
    int velX = 0;
    int velY = 0;
    int accX = 0;
    int accY = 0;
    boolean jumping = false;
    boolean falling = false;

    int[] waveTimers = new int[9];
    int waveIndex = 0;
    int waveCount = 0;

    boolean musicOn = false;
    boolean soundEffectsOn = false;
    boolean vibrate = false;

    int startX = 0;
    int startY = 0;
    int targetX = 0;
    int targetY = 0;

    int[] pickups = new int[3];
    int pickupCount = 0;

    int[] powerups = new int[3];

    int speedMul = 1;
    int jumpMul = 1;
    int gravityMul = 0;

    boolean dead = false, respawning = false;

    int ammo = 0;
    int shots = 0;
    int hitsTaken = 0;
    int kills = 0;
    int deaths = 0;
    int lives = 0;
    int coinsCollected = 0;
    int powerTime = 0;
    boolean hudVisible = true;
    int maxEnemies = 9;
    int enemyCount = 0;
    boolean autoFire = true;
    int fireDelay = 0;
    boolean aiEnabled = true;
    boolean boss = false;
    boolean bossDefeated = false;
    int checkpoint = 0;
    int lastCheckpoint = 0;
    int rotation = 0;
    int rotationSpeed = 0;
    int animFrame = 0;
    boolean animating = false;
    int animCount = 0;
    int animSpeed = 8;
    int animDelay = 50;

    public GameScreen(MIDlet midlet) {
        super(midlet);

        int[] colorTable = {13382451, 13382451, 13382451, 13382451, 13382451, 13382451};
        int[] modeTable = {1, 0, 2, 0, 1, 0};
        int[] delayTable = {-1, tickMs, -1, -1, -1, tickMs, tickMs, 1, -1, tickMs};
        long[] durationTable = {40000L, 60000L, 60000L, 40000L, 60000L, 60000L, 40000L, 60000L, 20000L, 20000L,
                20000L, 20000L, 60000L, 30000L, 20000L, 60000L, 20000L, 300000L, 999000L};

        // Replaces the static player on every construction.
        audio = new AudioPlayer();


    }


}
