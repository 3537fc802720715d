package standin;

/** Each area of the stand-in server registers its routes here, one line an area. */
final class Routes {
    private Routes() {}

    static void registerAll() {
        CommonRoutes.register();
        FolderRoutes.register();
        NewsRoutes.register();
        SearchRoutes.register();
        ThemeClubRoutes.register();
        UpdateRoutes.register();
        VipRoutes.register();
        WeatherRoutes.register();
    }
}
