/*
 * Local-file result card. Each row shows the file name and an icon picked from the file's MIME
 * type, checked against SearchHelper type arrays and a few single types. A click reports analytics
 * and maps the file path to a content URI through the app's FileProvider authority. It then starts
 * an ACTION_VIEW intent with read permission granted, with an extra toast for APK files. Any
 * failure to start shows a toast.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.FileItemViewBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.tallalix.swipedownsearch.utils.PackageManagerUtils;

import java.io.File;
import java.util.Arrays;

public class FileView extends CommonSearchItemView {

    public FileView(BaseNewCardBinding binding) {
        super(binding);
    }

    public FileView(BaseSearchCardBinding binding) {
        super(binding);
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // Reports only when the card expands.
        if (expanded)
            EventConstantStaticV2.clickEventReport("local_file_expand_click");
    }

    @Override
    public View createItemView(int position) {
        FileItemViewBinding fileItemViewBinding = FileItemViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),container,false);
        LocalFile item = (LocalFile) items.get(position);
        fileItemViewBinding.text.setText(item.getFileName());
        // Generic file icon by default; the chain below replaces it on the first match in order,
        // so a MIME type listed in several SearchHelper arrays gets the earliest icon.
        Drawable drawable = context.getResources().getDrawable(R.drawable.img_file);
        String mimeType = item.getMimeType();
        if (Arrays.asList(SearchHelper.aviType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_video);
        } else if (Arrays.asList(SearchHelper.volumType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_audio);
        } else if (Arrays.asList(SearchHelper.docType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_doc);
        } else if (Arrays.asList(SearchHelper.pdfType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_pdf);
        } else if (Arrays.asList(SearchHelper.pptType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_ppt);
        } else if ("text/x-vcard".equals(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_vcf);
        } else if ("text/html".equals(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_html);
        } else if (Arrays.asList(SearchHelper.txtType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_txt);
        } else if (Arrays.asList(SearchHelper.excelType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_exceel);
        } else if ("application/rar".equals(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_rar);
        } else if (Arrays.asList(SearchHelper.zipType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_zip);
        } else if (Arrays.asList(SearchHelper.apkType).contains(mimeType)) {
            drawable = context.getResources().getDrawable(R.drawable.img_apk);
        }
        fileItemViewBinding.icon.setImageDrawable(drawable);
        bindClick(fileItemViewBinding.getRoot(), item);
        return fileItemViewBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.localfile));
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI;
     * FLAG_ACTIVITY_NEW_TASK allows starting from a context that need not be an Activity.
     */
    public final Intent createViewIntent(Uri uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    /**
     * Binds the whole row; the item is captured per row, so each listener opens its own file.
     */
    public final void bindClick(View itemView, LocalFile item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickForAnalytics(item.getFileName());
                // With an empty authority no content URI is built, and the click ends after the
                // analytics call.
                String authority = PackageManagerUtils.getFileAuthority(view.getContext());
                Uri contentUri = null;
                if (!TextUtils.isEmpty(authority)) {
                    contentUri = FileProvider.getUriForFile(context, authority, new File(item.getPath()));
                }

                if (contentUri != null) {
                    try {
                        Intent openIntent = FileView.this.createViewIntent(contentUri, item.getMimeType());
                        openIntent.putExtra("installType", "visible");
                        // APK files get an extra toast first, then open through the same VIEW
                        // intent.
                        if (Arrays.asList(SearchHelper.apkType).contains(item.getMimeType())) {
                            ThreadManagerFactory.showToast(context, context.getResources().getString(R.string.install_localfile_app_toast));
                        }
                        context.startActivity(openIntent);
                    }catch (Exception e){
                        // Any exception from building or starting the intent, such as no app for
                        // the MIME type, shows this toast.
                        ToastUtils.showShort(context.getString(R.string.install_type_app_to_open));
                    }

                }
            }
        });
    }

    @Override
    public void onItemClickForAnalytics(String type) {
        EventConstantStaticV2.clickEventReport("local_file_item_click");
    }
}
