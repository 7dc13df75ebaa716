// Stand-in back end: the endpoints of one area of the app's jobs.
package backend;

final class Legacy {
    private Legacy() {
    }

    static void register(StandInServer s) {
    }
}
