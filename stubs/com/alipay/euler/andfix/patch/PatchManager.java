// Stand-in for PatchManager of AndFix (com.alipay.euler.andfix), which no registry serves. Hot
// patching rewrites methods inside the runtime; here a patch is only recorded, not applied.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PatchManager {

    private final List<String> patches = new ArrayList<>();

    public PatchManager(Context context) {
    }

    public void init(String appVersion) {
    }

    public void loadPatch() {
    }

    public void addPatch(String path) throws IOException {
        if (!new File(path).exists()) {
            throw new IOException(path + " does not exist");
        }
        patches.add(path);
    }

    public void removeAllPatch() {
        patches.clear();
    }
}
