package remote;

/** The remote side of a binder interface, as a local object sees it. */
public interface RemoteInterface {
}
