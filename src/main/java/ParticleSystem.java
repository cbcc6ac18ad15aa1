/*
 * Simulates and draws particles in fixed point scaled by 1000, over an area whose y axis points
 * up. emit must come first, because it allocates count + 1 particles and their source frames,
 * converts gravity and speed, and seeds every particle at the spawn point. updateAndDraw is then
 * called each frame and draws each particle before moving it. Its mode decides drawing and reuse:
 * below 2 draws coloured points, 2 or more draws sprite pieces through the SpriteLibrary, mode 0
 * respawns each expired particle, and mode 1 restarts the whole burst elsewhere once none is
 * alive.
 */
import javax.microedition.lcdui.Graphics;
import websurf.mobile.MobileUtil;

public final class ParticleSystem {

    int width;
    int height;
    int scale = 1000; // Fixed point scaling factor.
    /**
     * Slot 0 is allocated but skipped by the per-particle loops, which run from 1 to count; only
     * the mode 1 restart also resets it.
     */
    Particle[] particles;
    int count;
    int colorIndex = 0;
    int speed;
    int gravityX;
    int gravityY;
    boolean bounce;
    boolean drawing;
    int spawnX;
    int spawnY;
    /**
     * Used as a flag, not a count: updateAndDraw sets it to 1 when any particle still has life.
     */
    int liveCount;
    SpriteLibrary renderer;
    /**
     * The second index runs from 0 to count, matching particles.
     */
    int[][] frames; // Image frames of each particle 0=x 1=y 2=width 3=height.

    public ParticleSystem(int width, int height, SpriteLibrary renderer) {
        this.width = width;
        this.height = height;
        this.renderer = renderer;
    }

    private void resetParticles() {

        // Each velocity component is a draw against speed * 2 shifted down by speed, so it spreads
        // around 0; life starts at 30 minus a draw against 29.
        for (int u = 1; u <= this.count; u++) {

            particles[u].x = this.spawnX;
            particles[u].y = this.spawnY;

            particles[u].dx = -this.speed + MobileUtil.nextInt(this.speed * 2);
            particles[u].dy = -this.speed + MobileUtil.nextInt(this.speed * 2);

            particles[u].vx = 0;
            particles[u].vy = 0;

            particles[u].life = 30 - MobileUtil.nextInt(29);

            particles[u].bounced = false;
            MobileUtil.nextInt(7);
        }

    }

    public final void emit(int x, int y, int gravityX, int gravityY, int speed, int count,
                           int[] speedscale, int sourceWidth, int sourceHeight) {

        this.drawing = false;

        this.particles = null;

        // Replaces any previous burst entirely, so calling emit again discards the old particles.
        particles = new Particle[count + 1];
        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Particle();
        }

        // Integer division happens first: speedscale 300 gives 1000 / 300 = 3, so gravityX is
        // multiplied by 3. A speedscale above 1000 gives 0, and 0 cannot be used.
        this.gravityX = gravityX * (scale / speedscale[0]);
        this.gravityY = gravityY * (scale / speedscale[1]);
        this.speed = speed * (scale / speedscale[2]);

        this.count = count;
        // Set particle frames.
        frames = null;
        // Each particle gets a random source origin drawn from sourceWidth and sourceHeight, with a
        // fixed 2 by 2 size.
        frames = new int[count + 1][4];
        for (int u = 0; u <= this.count; u++) {

            frames[u][0] = MobileUtil.nextInt(sourceWidth);
            frames[u][1] = MobileUtil.nextInt(sourceHeight);

            frames[u][2] = 2;
            frames[u][3] = 2;

        }

        // The spawn point is kept scaled: x 120 becomes 120000.
        spawnX = x * scale;
        spawnY = y * scale;

        this.resetParticles();

    }

    private void drawParticle(Graphics g, int x, int y, int mode, int u, int x1, int y1, int xof, int yof) {

        // The clip is reset to the whole area on every call, discarding any clip the caller had
        // set.
        g.setClip(0, 0, this.width, this.height);

        if (mode < 2) {

            switch (colorIndex) {
                case 0:
                    g.setColor(255, 255, 255);
                    break;
                case 1:
                    g.setColor(255, 0, 0);
                    break;
                case 2:
                    g.setColor(0, 255, 0);
                    break;
                case 3:
                    g.setColor(0, 0, 255);
                    break;
                case 4:
                    g.setColor(255, 255, 0);
                    break;
                case 5:
                    g.setColor(255, 0, 255);
                    break;
                case 6:
                    g.setColor(0, 255, 255);
                    break;

            }

            // Flips y to screen rows: with height 320, y 100000 gives (320000 - 100000) / 1000 =
            // 220; a line with equal endpoints marks one pixel.
            g.drawLine((x / scale), (((this.height * scale) - y) / scale),
                    (x / scale), (((this.height * scale) - y) / scale));

        } else {

            drawing = true;

            int screenX = x / scale;
            int screenY = ((this.height * scale) - y) / scale;

            // Copies this particle's source rectangle into the renderer's shared frameParams just
            // before draw, so the renderer reads it for this particle only.
            for (int l = 0; l < 4; l++) {
                this.renderer.frameParams[l] = frames[u][l];
            }

            this.renderer.draw(g, null, screenX, screenY, x1, y1, xof, yof);

            // drawing stays true only when the particle sits 20 or more rows below the bottom
            // edge.
            if (screenY < this.height + 20) {
                drawing = false;
            }
        }

    }

    public final void updateAndDraw(Graphics g, int mode, int x1, int y1, int xof, int yof) {

        liveCount = 0;

        for (int u = 1; u <= this.count; u++) {

            // The particle is drawn where it was before this frame's move.
            drawParticle(g, particles[u].x, particles[u].y, mode, u, x1, y1, xof, yof);

            this.particles[u].x = this.particles[u].x + this.particles[u].dx;
            this.particles[u].x = this.particles[u].x + (this.particles[u].vx);
            this.particles[u].vx = this.particles[u].vx + this.gravityX;

            if (!this.particles[u].bounced) {
                this.particles[u].y = this.particles[u].y + this.particles[u].dy;
                this.particles[u].y = this.particles[u].y + (this.particles[u].vy);
                this.particles[u].vy = this.particles[u].vy + this.gravityY;
            } else {
                // Once bounced, the vertical step is reversed, so gravity is taken from vy to keep
                // pulling the particle down.
                this.particles[u].y = this.particles[u].y -
                        this.particles[u].dy;
                this.particles[u].y = this.particles[u].y -
                        this.particles[u].vy;
                this.particles[u].vy =
                        this.particles[u].vy - this.gravityY;
            }

            // Requires bounce to be true; below y 0 the particle switches to the reversed vertical
            // step on the next frame.
            if (this.particles[u].y < 0 && this.bounce) {
                this.particles[u].bounced = true;
            }

            // A particle with life at 0 is still drawn and moved; only modes 0 and 1 bring it
            // back.
            if (this.particles[u].life > 0) {
                this.particles[u].life = this.particles[u].life - 1;
                liveCount = 1;
            } else {
                if (mode == 0) {
                    // Found an unused particle so reset particle.
                    particles[u].x = this.spawnX;
                    particles[u].y = this.spawnY;

                    particles[u].dx = (-this.speed) +
                            MobileUtil.nextInt(this.speed * 2);
                    particles[u].dy = (-this.speed) +
                            MobileUtil.nextInt(this.speed * 2);

                    particles[u].vx = 0;
                    particles[u].vy = 0;

                    // Mode 0 respawns get longer lives (71 to 100) than the first burst's (2 to
                    // 30).
                    particles[u].life = 100 - MobileUtil.nextInt(30);

                    particles[u].bounced = false;
                }
            }

        }

        // Only mode 1 restarts, and only when no particle had life left this frame.
        if (mode > 0 && mode < 2 && liveCount == 0) {

            spawnX = MobileUtil.nextInt(this.width) * scale;
            // Picks a new spawn in the upper half of the area: with height 320 the world y is 160
            // plus a draw against 160, which is a screen row of 160 or less.
            spawnY = ((this.height / 2 + MobileUtil.nextInt(this.height / 2))) *
                    scale;

            for (int u = 0; u < this.particles.length; u++) {

                particles[u].x = this.spawnX;
                particles[u].y = this.spawnY;

                particles[u].dx = (-this.speed) +
                        MobileUtil.nextInt(this.speed * 2);
                particles[u].dy = (-this.speed) +
                        MobileUtil.nextInt(this.speed * 2);

                particles[u].vx = 0;
                particles[u].vy = 0;

                particles[u].life = 30 - MobileUtil.nextInt(29);

                MobileUtil.nextInt(7);

                particles[u].bounced = false;
            }

            this.colorIndex = MobileUtil.nextInt(6);

        }

    }

}
