// Stand-in back end: the endpoints of one area of the app's jobs.
package backend;

final class Partners {
    private Partners() {
    }

    static void register(StandInServer s) {
    }
}
