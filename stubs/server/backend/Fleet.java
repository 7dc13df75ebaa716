// Stand-in back end: the endpoints of one area of the app's jobs.
package backend;

final class Fleet {
    private Fleet() {
    }

    static void register(StandInServer s) {
    }
}
