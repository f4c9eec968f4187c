/*
 * Reads a whole assets file into one string through the Context's AssetManager, joining lines with
 * their line separators dropped.
 */
package sgb.lm.com.commonlib.manager;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 解析JSON文件
 */
public class GetJsonDataUtil {

    /**
     * 获取assets本地文件
     * @param context 上下文
     * @param fileName assets中的文件名
     * @return 文件内容（按行拼接，不含换行符）
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes the reader, and the asset stream it wraps, even when reading
        // fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or a read failure is only printed. Whatever was appended before it
            // is returned, possibly nothing.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
