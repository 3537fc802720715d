import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the hand-written R classes in src/main/java (fixed ids, some set in a static block) and writes
 * aapt2's --stable-ids file, so the linked resource table gives those resources the same ids.
 *
 * usage: java StableIds.java APP_PACKAGE OUT_FILE R_JAVA...
 */
public class StableIds {
    public static void main(String[] args) throws IOException {
        Pattern type = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        Pattern value = Pattern.compile("(\\w+)\\s*=\\s*(-?\\d+)\\s*;");
        TreeMap<String, String> ids = new TreeMap<>();
        for (int i = 2; i < args.length; i++) {
            String current = null;
            for (String line : Files.readAllLines(Path.of(args[i]), StandardCharsets.UTF_8)) {
                Matcher t = type.matcher(line);
                if (t.find() && !t.group(1).equals("R")) current = t.group(1);
                Matcher v = value.matcher(line);
                if (current != null && v.find()) {
                    String key = args[0] + ":" + current + "/" + v.group(1);
                    String id = String.format("0x%08x", Integer.parseInt(v.group(2)));
                    String old = ids.put(key, id);
                    if (old != null && !old.equals(id)) throw new IllegalStateException(key + ": " + old + " vs " + id);
                }
            }
        }
        List<String> out = new ArrayList<>();
        ids.forEach((k, v) -> out.add(k + " = " + v));
        Files.write(Path.of(args[1]), out, StandardCharsets.UTF_8);
        System.out.println("StableIds: " + out.size() + " fixed ids");
    }
}
