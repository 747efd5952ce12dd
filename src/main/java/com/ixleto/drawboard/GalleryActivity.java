/*
 * The grid's ImageFileAdapter supplies each item's Uri, and both the direct path and the dialog's
 * confirm button end in returnDrawing, so the result is set in exactly one place.
 */
package com.ixleto.drawboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * The saved drawings, newest first. A tap returns the drawing's Uri in extra "base"; when the board
 * has strokes (extra "hasBitmap") it first asks whether the picture may replace them.
 */
public class GalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ExpandableHeightGridView gridView = (ExpandableHeightGridView) findViewById(R.id.gallery_grid);
        // The adapter is given the grid as well as the activity, and it is final so the click
        // listener below can read items from it.
        final ImageFileAdapter adapter = new ImageFileAdapter(this, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the dialog's button listener, which runs later, still holds the Uri
                // tapped here.
                final Uri uri = adapter.getItem(position);
                // The caller passes hasBitmap; when it is absent it counts as false, and the
                // drawing is returned at once with no dialog.
                if (!getIntent().getBooleanExtra("hasBitmap", false)) {
                    returnDrawing(uri);
                    return;
                }
                // Cancelling only closes the dialog, so the gallery stays open and another drawing
                // can be picked.
                new AlertDialog.Builder(GalleryActivity.this).setTitle("提示").setMessage("打开这幅画会替换画板上的内容，确定吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                returnDrawing(uri);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
    }

    private void returnDrawing(Uri uri) {
        // RESULT_OK with the Uri under "base" is the only result this activity sets; finish()
        // right after returns it to the caller.
        setResult(RESULT_OK, new Intent().putExtra("base", uri));
        finish();
    }
}
