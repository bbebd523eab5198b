import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites a jar compiled against the old support library (vlayout 1.2.40, the classic refresh header
 * and footer 2.1.0) to the AndroidX names the build has: RecyclerView's package, ViewPager, ViewCompat,
 * Fragment, ContextCompat and the annotations.
 * Usage (from tools/android-prep.sh): java -cp asm.jar:asm-commons.jar SupportRemap.java in.jar out.jar
 */
public class SupportRemap extends Remapper {
    @Override
    public String map(String name) {
        if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
        if (name.startsWith("android/support/v7/widget/")) return "androidx/recyclerview/widget/" + name.substring(26);
        if (name.startsWith("android/support/v4/view/ViewPager") || name.startsWith("android/support/v4/view/PagerAdapter"))
            return "androidx/viewpager/widget/" + name.substring(24);
        if (name.startsWith("android/support/v4/view/animation/")) return "androidx/interpolator/view/animation/" + name.substring(34);
        if (name.startsWith("android/support/v4/view/")) return "androidx/core/view/" + name.substring(24);
        if (name.startsWith("android/support/v4/app/Fragment")) return "androidx/fragment/app/" + name.substring(23);
        if (name.startsWith("android/support/v4/content/")) return "androidx/core/content/" + name.substring(27);
        return name;
    }

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(w, new SupportRemap()), 0);
                    bytes = w.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
            }
        }
    }
}
