/*
 * Drives one enemy through an attack. chooseAction picks a weighted random attack kind from tables
 * shared through GameData and loads its numbers, setTrack places the enemy one width left of 0,
 * and update is then called each tick to advance it. The state field moves it from approaching (1)
 * to attacking (2). While attacking, each finished track animation charges hitCost against the
 * shared coins[0] and repeats after more than 2000 ms; state 0 (after reset) does nothing and
 * state 3 only counts steps. chooseAction must run before update, because update reads kind,
 * damage, hitCost and timer.
 */
import websurf.mobile.MobileUtil;

public final class Enemy implements GameData {

    /**
     * Set from actionTable column 0 or the critical value, and also used by update as the distance
     * added to position on each tick.
     */
    int damage = 0;
    int hitCost = 0;
    int range = 0;
    int kind = 0;
    /**
     * 0 after reset, 1 approaching, 2 attacking, 3 counting steps; update acts only on 1, 2 and 3.
     */
    int state = 0;
    int timer;
    int position;
    int speed;
    int offset;
    int limitX;
    int maxX;
    int waitTime;
    int endPos;
    int counter;
    long startMillis;

    boolean attacking;

    boolean hidden;

    boolean critical;

    int stepCount = 0;

    public short[] track;
    public short[] secondaryTrack;

    /**
     * One row per kind (0 to 4); chooseAction reads column 0 as damage, column 1 as hitCost and
     * column 2 as range.
     */
    int actionTable[][] = {{1, 2, 12, 10},
            {2, 3, 15, 5},
            {8, 3, 8, 5},
            {2, 4, 20, 8},
            {3, 2, 36, 3}};


    public Enemy() {
    }

    public final void reset() {
        this.state = 0;
        this.secondaryTrack = null;
        this.attacking = false;
    }

    /**
     * cf selects a row of 5 weights in probabilities[strategy] (0 to 10 there, with strategy 0 to
     * 2), and each row sums to 100.
     */
    public final int chooseAction(int cf, int wait, int kindCount, int criticalDamage,
                                  int strategy) {
        stepCount = 0;
        attacking = false;
        hidden = false;
        critical = false;

        // A bigger cf lowers the bar: cf 5 needs a draw above 90, cf 10 a draw above 80.
        if (MobileUtil.nextInt(100) > 100 - (cf * 2)) {
            critical = true;
        }

        boolean chosen = false;
        while (!chosen) {

            int rand = MobileUtil.nextInt(100);
            // Walks the cumulative weights: with row {40, 40, 20, 0, 0}, a draw of 85 passes 40
            // and 80 and stops below 100, giving kind 2.
            if (rand < probabilities[strategy][cf][0]) kind = 0;
            else if (rand < probabilities[strategy][cf][0] + probabilities[strategy][cf][1])
                kind = 1;
            else if (rand < probabilities[strategy][cf][0] + probabilities[strategy][cf][1] +
                    probabilities[strategy][cf][2]) kind = 2;
            else if (rand < probabilities[strategy][cf][0] + probabilities[strategy][cf][1] +
                    probabilities[strategy][cf][2] + probabilities[strategy][cf][3]) kind = 3;
            else kind = 4;

            // From 3 kinds upward, only kinds flagged in enabled are accepted and the draw
            // repeats, so at least one kind with a nonzero weight must be enabled.
            if (kindCount < 3) chosen = true;
            else {
                if (enabled[kind]) chosen = true;
            }

        }

        if (critical) damage = criticalDamage;
        else damage = actionTable[kind][0];
        hitCost = actionTable[kind][1];
        range = actionTable[kind][2];

        state = 1;

        timer = MobileUtil.nextInt(wait);

        // Kind 3 draws against wait - 20, the others against wait - 5 plus 5; with wait 60 that is
        // 40 versus 55 + 5.
        if (kind == 3) timer = MobileUtil.nextInt(wait - 20);
        else timer = MobileUtil.nextInt(wait - 5) + 5;

        return kind;
    }

    /**
     * The enemy starts one width to the left of 0.
     */
    public final void setTrack(short[] trackBuffer, int width, int speed) {
        this.track = trackBuffer;
        this.position = -width;
        // position + offset is the leading edge, which update checks against limits[1].
        this.offset = width;
        this.speed = speed;
    }

    public final boolean update(SpriteLibrary library) {

        boolean newHit = false;

        if (state == 1) {

            // Kind 4 attacks as soon as its left edge passes 0, and it builds a second track; it
            // passes 5 where the other kinds pass their kind.
            if (kind == 4) {
                position = position + damage;
                if (position > 0 && SpriteLibrary.isReady(track)) {
                    state = 2;
                    track = library.createTrack(0, 0, 8, 5, 1, 0, -1, 1, 4);
                    secondaryTrack = library.createTrack(0, 0, 9, 5, 1, 0, -1, 1);
                    startMillis = 0;
                    waitTime = timer;
                    endPos = position + offset;
                    counter = 0;
                }
            } else {
                position = position + damage;
                // Clamps the edge to the limit: limit 200, offset 30, position 175, step 2 gives
                // 207, so position becomes 170. It stays clamped until the track is ready.
                if (position + offset > GameData.limits[1]) {
                    position = GameData.limits[1] - offset;
                    if (SpriteLibrary.isReady(track)) {
                        state = 2;
                        track = library.createTrack(0, 0, 8, kind, 1, 0, -1, 1, 4);
                        startMillis = 0;
                    }
                }
            }
        } else if (state == 2) {
            if (track != null && SpriteLibrary.isReady(track)) {
                // startMillis 0 marks a hit not yet charged, so each ready track charges once:
                // coins 3 with hitCost 4 goes to -1, then is clamped to 0.
                if (startMillis == 0) {
                    GameData.coins[0] -= hitCost;
                    newHit = true;
                    startMillis = System.currentTimeMillis();
                    if (GameData.coins[0] < 0) GameData.coins[0] = 0;
                } else {
                    // After more than 2000 ms a new track is built and startMillis cleared, so the
                    // next ready track charges again.
                    if (System.currentTimeMillis() - startMillis > 2000) {
                        if (kind == 4) {
                            track = library.createTrack(0, 0, 8, 5, 1, 0, -1, 1, 4);
                            secondaryTrack = library.createTrack(0, 0, 9, 5, 1, 0, -1, 1);
                            startMillis = 0;
                            waitTime = timer;
                            endPos = position + offset;
                            counter = 0;
                        } else {
                            track = library.createTrack(0, 0, 8, kind, 1, 0, -1, 1, 4);
                            startMillis = 0;
                        }
                    }
                }
            }
        } else {
            if (state == 3) {

                stepCount++;
            }
        }

        return newHit;

    }


}
