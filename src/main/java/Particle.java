/**
 * One particle of a ParticleSystem, in the system's fixed point.
 */
public final class Particle {

    int x, y, dx, dy, vx, vy, life;
    boolean bounced;

}
