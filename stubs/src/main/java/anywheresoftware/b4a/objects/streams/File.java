// B4A runtime (own code, written from its callers): files; these apps read only those of the assets folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.io.InputStream;

public class File {
    public static String getDirAssets() {
        return "AssetsDir";
    }

    // The top level of the assets folder, as the asset manager lists it.
    public static List ListFiles(String dir) throws IOException {
        List files = new List();
        files.Initialize();
        for (String name : BA.applicationContext.getAssets().list("")) {
            if (name.indexOf('/') < 0) {
                files.Add(name);
            }
        }
        return files;
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return BA.applicationContext.getAssets().open(fileName);
    }
}
