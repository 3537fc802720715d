/*
 * Rewrites the Android support-library references of the AAR classes merged into one class tree to
 * their AndroidX names, as the Android build's Jetifier does (the SmartRefreshLayout 2.0.x AARs of
 * io.github.scwang90 are built against the support library, which no registry here serves).
 * Only the classes named in MAP are rewritten, in class files outside android/ and androidx/.
 * usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java CLASSES_DIR
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Jetify {
    /** Support class (its nested classes too) to AndroidX class, as the scwang90 AARs name them. */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        for (String a : new String[] {"ColorInt", "ColorRes", "DrawableRes", "FloatRange", "IdRes", "NonNull", "Nullable", "RestrictTo"}) {
            MAP.put("android/support/annotation/" + a, "androidx/annotation/" + a);
        }
        for (String v : new String[] {"NestedScrollingChild", "NestedScrollingChildHelper", "NestedScrollingParent",
                "NestedScrollingParentHelper", "ScrollingView", "ViewCompat"}) {
            MAP.put("android/support/v4/view/" + v, "androidx/core/view/" + v);
        }
        for (String f : new String[] {"Fragment", "FragmentActivity", "FragmentManager"}) {
            MAP.put("android/support/v4/app/" + f, "androidx/fragment/app/" + f);
        }
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                int nested = name.indexOf('$');
                String outer = nested < 0 ? name : name.substring(0, nested);
                String target = MAP.get(outer);
                return target == null ? name : target + name.substring(outer.length());
            }
        };
        byte[] marker = "android/support/".getBytes(StandardCharsets.UTF_8);
        List<Path> files;
        try (Stream<Path> s = Files.walk(Path.of(args[0]))) {
            // the support-named classes that AndroidX itself ships (AIDL interfaces) stay as they are
            Path root = Path.of(args[0]);
            files = s.filter(p -> p.toString().endsWith(".class"))
                    .filter(p -> !root.relativize(p).toString().startsWith("android")).toList();
        }
        int n = 0;
        for (Path p : files) {
            byte[] bytes = Files.readAllBytes(p);
            if (!contains(bytes, marker)) continue;
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
            n++;
        }
        System.out.println("jetify: " + n + " classes rewritten in " + args[0]);
    }

    static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i + marker.length <= data.length; i++) {
            for (int j = 0; j < marker.length; j++) if (data[i + j] != marker[j]) continue outer;
            return true;
        }
        return false;
    }
}
