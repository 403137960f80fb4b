/*
 * Shows the server's sticker packs as a grid of thumbnails and names, and keeps each pack's local
 * copy under the app's stickers folder on external storage. Opening a pack lists its files at once
 * if its folder exists; otherwise a dialog offers a download whose button sets fileName and
 * creates a DownloadController. That controller shows a spinner and runs DownloadTask, which saves
 * the archive into the pack folder, extracts it there with ZipExtractor and then, on the main
 * thread, either lists the stickers in the same dialog or deletes the folder. The static
 * stickerFolder and the fields targetDir and targetFile are shared by these steps.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;
import com.valvolix.old.my.look.face.app.Class.StickerItem;
import com.valvolix.old.my.look.face.app.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StickerPackAdapter extends BaseAdapter {
    /**
     * Name of the pack folder under the stickers directory. showStickerList and every path in
     * DownloadTask read it, so it has to name the chosen pack before either runs.
     */
    public static String stickerFolder;
    /**
     * Base name of the archive, set by PackDownloadClickListener before the download starts; the
     * archive is saved under this name inside the pack folder and extracted from there.
     */
    String fileName;
    LayoutInflater inflater;
    Activity activity;
    ArrayList<StickerItem> items;
    /**
     * Shared by DownloadTask and ZipExtractor: targetDir is reassigned several times on the way,
     * and onPostExecute treats a null targetFile as a failed download.
     */
    File targetDir = null;
    File targetFile = null;

    public StickerPackAdapter(Activity activity, ArrayList<StickerItem> arrayList) {
        this.activity = activity;
        items = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * folderName is the pack folder. An existing folder counts as downloaded; a failed download
     * leaves none.
     */
    final void downloadSticker(String folderName, int i) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickersDir + folderName);
        Dialog dialog = new Dialog(activity);
        // A new Dialog is made on each call; when the folder exists it goes straight to
        // showStickerList without the download layout.
        if (file.exists()) {
            showStickerList(dialog);
            return;
        }
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View inflate = activity.getLayoutInflater().inflate(R.layout.oldmen_faceapp_palldium_sticker_download_dialog, null, false);
        dialog.setContentView(inflate);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
        TextView textView = (TextView) inflate.findViewById(R.id.txt);
        Button button = (Button) inflate.findViewById(R.id.btn_download);
        textView.setText(items.get(i).getName());
        Picasso.with(activity).load(items.get(i).getPreviewUrl()).into(imageView);
        String thumbName = items.get(i).getName();
        // Keeps the text after the last occurrence of '/', or the whole name if it is
        // absent. The result names the saved thumbnail.
        thumbName = thumbName.substring(thumbName.lastIndexOf('/') + 1);
        // The listener gets the dialog so that a successful download can reuse it for the sticker
        // list.
        button.setOnClickListener(new PackDownloadClickListener(this, i, dialog, thumbName));
        dialog.show();
    }

    /**
     * Replaces the dialog's content with a four-column grid of the file names found in the current
     * stickerFolder, then shows it; used both for a pack already on disk and after a download.
     */
    public void showStickerList(Dialog dialog) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.oldmen_faceapp_palldium_rowlayout1, null, false);
        dialog.setContentView(inflate);
        // The same list object goes to StickerGridAdapter and StickerPickListener, so names added
        // to it are seen by both.
        ArrayList arrayList = new ArrayList();
        RecyclerView.Adapter adapter = null;

        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickersDir + stickerFolder + "/");
        // mkdir makes the pack folder if it is missing; it creates no parent folders.
        file.mkdir();
        String[] listFiles = file.list();
        adapter = new StickerGridAdapter(activity, arrayList, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        // The names are added after the adapter is bound, so the notifyDataSetChanged calls below
        // are what make the grid show them.
        for (String name : listFiles) {
            arrayList.add(name);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            adapter.notifyDataSetChanged();
        }
        // Taps on grid cells go through RecyclerItemClickListener to StickerPickListener, which
        // gets the folder, the name list and the dialog.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new StickerPickListener(this, file, arrayList, dialog)));
        dialog.show();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Packs are addressed only by position into items; getItem and getItemId give no per-pack
     * data.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Each call inflates a new tile; the thumbnail loads through Picasso and a tap on it goes to
     * StickerItemClickListener with the tile's position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.oldmen_faceapp_online_grid_adpter_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.homeimage);
        TextView textView = (TextView) inflate.findViewById(R.id.video_nm);
        Picasso.with(activity).load(items.get(i).getThumbUrl()).into(imageView);
        textView.setText(items.get(i).getName());
        imageView.setOnClickListener(new StickerItemClickListener(this, i));
        return inflate;
    }

    /**
     * Creating one starts the download at once: the constructor shows a non-cancelable spinner and
     * runs DownloadTask, which dismisses it when done.
     */
    public class DownloadController {
        Context context;
        private String name = "";
        ProgressDialog progressDialog;
        private String url = "";

        /**
         * Runs the download and extraction off the main thread and reports the outcome only
         * through targetFile.
         */
        private class DownloadTask extends AsyncTask<Void, Void, Void> {
            Dialog dialog;
            ProgressDialog progress;

            public DownloadTask(Dialog dialog, ProgressDialog progressDialog) {
                this.dialog = dialog;
                progress = progressDialog;
            }

            @Override
            protected Void doInBackground(Void... voidArr) {
                try {
                    // The request is sent and the response code read before any folder is made; an
                    // exception here lands in the outer catch and clears targetFile.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    httpURLConnection.getResponseCode();
                    // targetDir is set to the stickers root only when external storage is mounted;
                    // otherwise it keeps its previous value.
                    if (new StorageChecker().isExternalStorageMounted()) {
                        targetDir = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickersDir);
                    }
                    // The stickers root is created first, with its parents, because the pack
                    // folder below is made with mkdir, which makes only the last path level.
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    // targetDir then moves to the pack folder itself, which holds both the archive
                    // and the extracted files.
                    targetDir = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickersDir + StickerPackAdapter.stickerFolder);
                    if (!targetDir.exists()) {
                        targetDir.mkdir();
                    }
                    // The archive is saved under fileName, which has no extension: for a URL
                    // ending in cats.zip the file is named cats.
                    targetFile = new File(targetDir, fileName);
                    if (!targetFile.exists()) {
                        targetFile.createNewFile();
                    }
                    // Both streams are closed however the copy ends.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                         InputStream inputStream = httpURLConnection.getInputStream()) {
                        // Copies in 1024-byte chunks; read returns -1 only at end of stream, and
                        // only the bytes actually read are written.
                        byte[] bArr = new byte[1024];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                        }
                    }
                    ZipExtractor zipExtractor = new ZipExtractor();
                    try {
                        // Extracts into the pack folder itself, so the archive and its entries sit
                        // side by side until unzip deletes the archive.
                        zipExtractor.unzip(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickersDir + StickerPackAdapter.stickerFolder + "/" + fileName, Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickersDir + StickerPackAdapter.stickerFolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An extraction failure alone also marks the download as failed.
                        targetFile = null;
                    }
                } catch (Exception e2) {
                    // Any failure up to here, the extraction's included, clears targetFile.
                    e2.printStackTrace();
                    targetFile = null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voidR) {
                // Runs on the main thread: it dismisses the progress dialog, then reuses the
                // download dialog to show the list. A failed download removes what it left of the
                // pack folder, so the pack does not count as downloaded, and the download dialog
                // stays for another try.
                super.onPostExecute(voidR);
                progress.dismiss();
                // After a success targetFile is still non-null although unzip deleted the archive,
                // since only null is tested.
                if (targetFile == null) {
                    deleteFolder(new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + AppConstants.stickersDir + StickerPackAdapter.stickerFolder));
                    return;
                }
                showStickerList(dialog);
            }

            /**
             * Deletes depth first: children go before their directory because File.delete removes
             * a directory only when it is empty, and listFiles gives null for a plain file, which
             * ends the recursion.
             */
            private void deleteFolder(File file) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteFolder(child);
                    }
                }
                file.delete();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }

        public class StorageChecker {
            /**
             * Mounted means external storage that can be read and written.
             */
            public boolean isExternalStorageMounted() {
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }
        }

        /**
         * The dialog passes through to DownloadTask unchanged, for showStickerList after a
         * success.
         */
        public DownloadController(Context context, String url, Dialog dialog) {
            this.context = context;
            this.url = url;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            progressDialog.setCancelable(false);
            new DownloadTask(dialog, progressDialog).execute(new Void[0]);
        }
    }

    public class ZipExtractor {
        /**
         * Copies only the current entry: ZipInputStream.read returns -1 at the end of that entry,
         * not of the archive, so the archive stays open for the next getNextEntry.
         */
        private void writeEntry(ZipInputStream zipInputStream, String path) throws IOException {
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path))) {
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = zipInputStream.read(bArr);
                    if (read != -1) {
                        bufferedOutputStream.write(bArr, 0, read);
                    } else {
                        bufferedOutputStream.close();
                        return;
                    }
                }
            }
        }

        /**
         * Walks entries in archive order, making directories and writing files, then deletes the
         * archive; an IOException skips the deletion and reaches the caller.
         */
        public void unzip(String zipPath, String destPath) throws IOException {
            File file = new File(destPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // The archive is closed however the extraction ends.
            try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath))) {
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry != null) {
                        // For example, with destPath /sd/App/stickers/cats an entry named ../x.png
                        // resolves to /sd/App/stickers/x.png, which lacks the prefix
                        // /sd/App/stickers/cats/ and is skipped; the appended separator also keeps
                        // a sibling folder such as cats2 out.
                        String entryPath = destPath + File.separator + nextEntry.getName();
                        // skip entries that would be written outside the target folder
                        if (!new File(entryPath).getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                            zipInputStream.closeEntry();
                            continue;
                        }
                        if (nextEntry.isDirectory()) {
                            // mkdir makes one level only, so a file entry is written only where
                            // its parent folder already exists; otherwise FileOutputStream throws
                            // and the download counts as failed.
                            new File(entryPath).mkdir();
                        } else {
                            writeEntry(zipInputStream, entryPath);
                        }
                        zipInputStream.closeEntry();
                    } else {
                        zipInputStream.close();
                        // the downloaded archive is removed once extracted
                        targetDir = new File(zipPath);
                        targetDir.delete();
                        return;
                    }
                }
            }
        }
    }
}
