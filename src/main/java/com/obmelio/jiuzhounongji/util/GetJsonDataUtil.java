/*
 * Reads a text file from the app's assets into one string. try-with-resources closes the reader
 * even when reading fails.
 */
package com.obmelio.jiuzhounongji.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line breaks and none are added back, so a file holding "{"
                    // and "}" on two lines comes back as "{}"; JSON still parses, but multi-line
                    // text is joined.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the method returns whatever was
            // read so far, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
