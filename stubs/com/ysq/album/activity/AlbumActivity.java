// Stand-in for com.ysq.album.activity.AlbumActivity (the ysq album picker, not served by the registry): a grid of the
// pictures in the device's camera folder (DCIM and its sub-folders); a tap chooses or un-chooses one, up to the
// extra "ARG_MAX_COUNT" (ARG_MODE 1 allows one); those of the pictures given in "ARG_DATA" that are in the grid
// start chosen. "完成" returns
// RESULT_OK with the chosen pictures, in the order chosen, as an ArrayList<ImageBean> in "ARG_DATA"; back cancels.
package com.ysq.album.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ysq.album.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared `pictures` and `chosen` lists drive the whole screen: `collect` fills `pictures` from
 * DCIM and two levels of sub-folders, in name order; the `Tiles` adapter draws each picture,
 * decoded at a quarter of its width and height on every `getView`, and borders the chosen ones;
 * `toggle` edits `chosen` and redraws; `done` turns `chosen` into the result.
 */
public class AlbumActivity extends Activity {

    private final List<String> pictures = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int maxCount;
    private TextView doneTv;
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("ARG_MODE", 0) == 1 ? 1 : getIntent().getIntExtra("ARG_MAX_COUNT", 9);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0);
        Object given = getIntent().getSerializableExtra("ARG_DATA");
        if (given instanceof List) {
            for (Object o : (List<?>) given) {
                if (o instanceof ImageBean && pictures.contains(((ImageBean) o).getImage_path())) {
                    chosen.add(((ImageBean) o).getImage_path());
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneTv = new TextView(this);
        doneTv.setPadding(24, 24, 24, 24);
        doneTv.setTextColor(Color.WHITE);
        doneTv.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        root.addView(doneTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Tiles());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(pictures.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory() && depth < 2) {
                collect(f, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                pictures.add(f.getAbsolutePath());
            }
        }
    }

    private void toggle(String path) {
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (chosen.size() < maxCount) {
            chosen.add(path);
        } else {
            Toast.makeText(this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        doneTv.setText("完成(" + chosen.size() + "/" + maxCount + ")");
    }

    private void done() {
        ArrayList<ImageBean> result = new ArrayList<>();
        for (String path : chosen) {
            ImageBean bean = new ImageBean();
            bean.setImage_path(path);
            result.add(bean);
        }
        Intent data = new Intent();
        data.putExtra("ARG_DATA", result);
        setResult(RESULT_OK, data);
        finish();
    }

    private class Tiles extends BaseAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView tile = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(AlbumActivity.this);
            tile.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = pictures.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap thumb = BitmapFactory.decodeFile(path, options);
            tile.setImageBitmap(thumb);
            boolean on = chosen.contains(path);
            tile.setPadding(on ? 8 : 0, on ? 8 : 0, on ? 8 : 0, on ? 8 : 0);
            tile.setBackgroundColor(on ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
            return tile;
        }
    }
}
