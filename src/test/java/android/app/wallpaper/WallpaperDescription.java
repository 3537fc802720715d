/*
 * Test-only stand-in for android.app.wallpaper.WallpaperDescription (API 36), which Robolectric
 * 4.18.1's ShadowWallpaperManager names in a method signature. The tests run on SDK 35, whose
 * android-all lacks the class, so without this WallpaperManager can't be loaded at all in tests.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
