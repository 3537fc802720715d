/*
 * Static converters that turn search results into the data models the search UI shows; the sources
 * are TN_Suggestion records or typed items for contacts, apps, files and SMS. Each method creates
 * a new model, copies the matching fields across and returns it. The ContactItem and SmsItem
 * variants also load an icon from a content URI, and the FileItem variant picks a bundled icon by
 * file type. classChangeTheme instead writes a JPEG thumbnail into the suggestion it was given.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.tallalix.swipedownsearch.data.Contact;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.data.NoteBean;
import com.tallalix.swipedownsearch.data.Photos;
import com.tallalix.swipedownsearch.data.Secureguard;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.data.Sms;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.ContactItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ClassChangeUtil {


    /**
     * JPEG quality (0–100) used when re-encoding theme thumbnails; it is public and non-final, so
     * a change affects every later classChangeTheme call.
     */
    public static int THEME_THUMB_QUALITY = 30;
    /**
     * Names the asset folder the theme preview is read from; with this value the path becomes
     * preview-xxhdpi/theme_preview_thumb.jpg.
     */
    public static String previewDensity = "xxhdpi";

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.Contact
     * @Description: search_data转contact
     */
    public static Contact classChangeContact(TN_Suggestion search_data) {
        // The suggestion's title becomes the name, its extra data the phone number and its
        // drawable the icon; none of them is checked for null.
        Contact contact = new Contact();
        contact.setContactName(search_data.getShowTitle());
        contact.setIcon(search_data.getDrawable());
        contact.setPhoneNumber(search_data.getExtraData());
        return contact;
    }

    public static Contact classChangeContact(ContactItem contactItem, Context context) {
        Contact contact = new Contact();
        contact.setContactName(contactItem.getName());
        // A null icon URI skips loading, and the contact is left without an icon.
        if (contactItem.getIcon() != null) {
            Drawable icon = null;
            // Try-with-resources closes the stream even if decoding fails; an IOException,
            // including a missing file, is only logged, so the icon stays unset while name and
            // number are still filled.
            try (InputStream in = context.getContentResolver().openInputStream(contactItem.getIcon())) {
                icon = Drawable.createFromStream(in, null);
                contact.setIcon(icon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        contact.setPhoneNumber(contactItem.getPhoneNumber());

        return contact;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.LocalApp
     * @Description: search_data转localApp
     */
    public static LocalApp classChangeLocalApp(AppItem search_data) {
        // Copies name, package and icon exactly as given; no lookup against installed packages
        // happens here.
        LocalApp localApp = new LocalApp();

        localApp.setApkName(search_data.getApkName());
        localApp.setPackageName(search_data.getPackageName());
        localApp.setIcon(search_data.getIcon());
        return localApp;
    }

    public static LocalFile classChangeLocalFile(FileItem search_data, Context context) {
        LocalFile localFile = new LocalFile();
        localFile.setFileName(search_data.getFile_name());
        localFile.setPath(search_data.get_data());
        // Each known type maps to its own bundled drawable and every other type falls back to
        // tn_search_other; getType() must not return null, since a switch on a null enum throws
        // NullPointerException.
        switch (search_data.getType()) {
            case PDF:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_pdf));
                break;
            case EXCEL:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_excel));
                break;
            case PPT:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_ppt));
                break;
            case DOC:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_doc));
                break;
            case TXT:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_txt));
                break;
            case ZIP:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_zip));
                break;
            default:
                localFile.setIcon(context.getDrawable(R.drawable.tn_search_other));
                break;
        }
        localFile.setMimeType(search_data.getMime_type());
        return localFile;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.LocalFile
     * @Description: search_data转localFile
     */
    public static LocalFile classChangeLocalFile(TN_Suggestion search_data) {
        // Unlike the FileItem variant, the icon here is whatever drawable the suggestion already
        // carries.
        LocalFile localFile = new LocalFile();
        localFile.setFileName(search_data.getShowTitle());
        localFile.setPath(search_data.getPath());
        localFile.setIcon(search_data.getDrawable());
        localFile.setMimeType(search_data.getMimeType());
        return localFile;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.NoteBean
     * @Description: search_data转notebean
     */
    public static NoteBean classChangeNote(Context context, TN_Suggestion search_data) {
        // Only the title is copied; the whole suggestion is attached to the bean, and context is
        // not read.
        NoteBean noteBean = new NoteBean();
        noteBean.setTitle(search_data.getShowTitle());
        noteBean.setTn_suggestion(search_data);
        return noteBean;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.Photos
     * @Description: search_data转photos
     */
    public static Photos classChangePhotos(TN_Suggestion search_data) {
        // The Photos model gets no fields of its own and only wraps the suggestion.
        Photos photos = new Photos();
        photos.setTn_suggestion(search_data);
        return photos;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.Secureguard
     * @Description: search_data转secureguard
     */
    public static Secureguard classChangeSecureguard(Context context, TN_Suggestion search_data) {
        Secureguard secureguard = new Secureguard();
        Log.e("janedoe", "classChangeSecureguard: title = "+ search_data.getShowTitle());
        secureguard.setTitle(search_data.getShowTitle());
        secureguard.setTn_suggestion(search_data);
        return secureguard;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.Settings
     * @Description: search_data转settings
     */
    public static Settings classChangeSettings(TN_Suggestion search_data) {
        Settings settings = new Settings();
        // The title becomes the setting name, and both the suggestion and its drawable are kept on
        // the model.
        settings.setSettingName(search_data.getShowTitle());
        settings.setTn_suggestion(search_data);
        settings.setIcon(search_data.getDrawable());
        return settings;
    }

    /**
     * @param search_data
     * @return com.tallalix.swipedownsearch.data.Sms
     * @Description: search_data转sms
     */
    public static Sms classChangeSms(TN_Suggestion search_data) {
        Sms sms = new Sms();
        // For a suggestion, the title is stored as the phone number and the summary as the body;
        // smsItem is set to null so only the suggestion source is populated.
        sms.setPhoneNumber(search_data.getShowTitle());
        sms.setBody(search_data.getSummeray());
        sms.setIcon(search_data.getDrawable());
        sms.setTn_suggestion(search_data);
        sms.setDate(search_data.getTime());
        sms.setSmsItem(null);
        return sms;
    }

    public static Sms classChangeSms(SmsItem search_data, Context context) {
        Sms sms = new Sms();
        sms.setPhoneNumber(search_data.getAddress());
        sms.setBody(search_data.getBody());
        // Photo loading follows the same rule as contact icons: it is skipped on a null URI, and
        // on an IOException it is logged and the icon is left unset.
        if (search_data.getPhoto() != null) {

            Drawable icon = null;
            try (InputStream in = context.getContentResolver().openInputStream(search_data.getPhoto())) {
                icon = Drawable.createFromStream(in, null);
                sms.setIcon(icon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        sms.setDate(search_data.getDate());
        // This overload does the reverse of the suggestion variant, so on a converted Sms exactly
        // one of tn_suggestion and smsItem is non-null.
        sms.setTn_suggestion(null);
        sms.setSmsItem(search_data);
        return sms;
    }

    public static TN_Suggestion classChangeTheme(Context context, TN_Suggestion search_data) {
        InputStream inputStream = null;
        // getData() must name an installed package; otherwise createPackageContext throws and the
        // exception is caught below.
        try {
            //获取主题包内容
            Context themeContext = context.createPackageContext(search_data.getData(), Context
                    .CONTEXT_IGNORE_SECURITY);
            inputStream = themeContext.getAssets().open("preview-" + previewDensity + "/theme_preview_thumb.jpg");
            ByteArrayOutputStream datas;
            datas = new ByteArrayOutputStream();
            // Decodes the full image and re-encodes it at THEME_THUMB_QUALITY; if the asset is not
            // a decodable image, decodeStream returns null and the resulting NullPointerException
            // is caught below, leaving the thumb unchanged.
            BitmapFactory.decodeStream(inputStream).compress(Bitmap.CompressFormat.JPEG, THEME_THUMB_QUALITY, datas);
            byte[] pic = datas.toByteArray();
            search_data.setThumb(pic);
            datas.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The asset stream is closed here whether or not reading succeeded.
            if (null != inputStream) {
                try {
                    inputStream.close();
                    inputStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the same instance that was passed in; after any failure its thumb is untouched.
        return search_data;
    }
}
