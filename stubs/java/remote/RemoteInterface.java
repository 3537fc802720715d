// Stand-in for the binder transaction hook type that com.google.android.a.b_2 keeps in a static
// field (a shrunk library interface: no registry serves it under this name). Nothing calls into it.
package remote;

public interface RemoteInterface {
}
