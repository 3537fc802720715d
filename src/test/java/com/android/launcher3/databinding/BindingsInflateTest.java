/*
 * Checks under Robolectric that each generated binding class in com.android.launcher3.databinding
 * can be inflated. The test starts the launcher home, lists the class files that sit beside
 * ActivityLeftBinding, and calls the static inflate of each file whose name ends in Binding. It
 * then checks getRoot and every public view or binding field whose declaration carries a non-null
 * marker; nonNullFields reads those markers from the class bytes with ASM. Failures are gathered
 * rather than thrown, so one assertion reports all of them together with the number of bindings
 * tried.
 */
package com.android.launcher3.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.android.launcher3.R;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** K1: every built binding class inflates its layout, with its root and every non-null view field set. */
    @Test
    public void k1_everyBindingInflates() throws Exception {
        // The launcher's views find their launcher through the context they are inflated in.
        Context context = ApplicationProvider.getApplicationContext();
        TallalixLauncher launcher = LauncherIdle.startHome(context);
        // Material widgets check their theme when they are created, so the launcher context is
        // wrapped in Theme_MaterialComponents before any layout is inflated.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(launcher, R.style.Theme_MaterialComponents));
        // The bindings must be plain class files in a directory on the test class path; the parent
        // of ActivityLeftBinding.class is the directory that gets listed.
        File dir = new File(getClass().getClassLoader()
                .getResource("com/android/launcher3/databinding/ActivityLeftBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            // Only names ending in Binding.class are tried, so other files in the package and
            // nested classes such as ActivityLeftBinding$1.class are skipped.
            if (!file.endsWith("Binding.class")) continue;
            // For example, ActivityLeftBinding.class becomes ActivityLeftBinding, which is then
            // prefixed with the package name for Class.forName.
            String name = file.substring(0, file.length() - ".class".length());
            count++;
            try {
                Class<?> cls = Class.forName("com.android.launcher3.databinding." + name);
                Object binding;
                try {
                    // The receiver is null because inflate is static; bindings of ordinary layouts
                    // take only the inflater.
                    binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException e) { // a <merge> layout: inflated into a parent
                    // The new FrameLayout only serves as a parent that the merged children can
                    // attach to.
                    binding = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                Object root = cls.getMethod("getRoot").invoke(binding);
                if (root == null) failed.add(name + ": no root");
                // Fields without a non-null marker may stay null; only the marked ones count as
                // failures.
                Set<String> nonNull = nonNullFields(file);
                for (Field f : cls.getFields()) {
                    boolean viewField = View.class.isAssignableFrom(f.getType())
                            || ViewBinding.class.isAssignableFrom(f.getType());
                    if (viewField && !Modifier.isStatic(f.getModifiers())
                            && nonNull.contains(f.getName()) && f.get(binding) == null) {
                        failed.add(name + ": " + f.getName() + " not set");
                    }
                }
            } catch (Exception | LinkageError e) {
                // Reflection wraps the real error in an InvocationTargetException and possibly
                // further layers, so the loop walks to the deepest cause to report the inflation
                // error itself. LinkageError is caught as well, so a class that fails to load or
                // initialise is recorded instead of ending the loop.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        // The message gives the number of bindings tried, followed by one failure per line.
        assertTrue(count + " bindings, failed:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** The fields marked non-null (the markers are kept in the class file only, not at run time). */
    private Set<String> nonNullFields(String classFile) throws Exception {
        Set<String> names = new HashSet<>();
        // A bare file name resolves relative to this test class's package, which is also the
        // package of the bindings.
        try (InputStream in = getClass().getResourceAsStream(classFile)) {
            // SKIP_CODE leaves method bodies unparsed, since only field declarations and their
            // annotations are needed.
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                    return new FieldVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                            // Descriptors have the form Lpkg/Name;, so the pattern matches on the
                            // simple name after the last slash. The visible flag is ignored, which
                            // means class-retention annotations count as well.
                            if (annotation.matches(".*/(NonNull\\w*|NeverNull|d0_2);")) names.add(name);
                            // Returning null skips the annotation's values.
                            return null;
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return names;
    }
}
