/*
 * onCreate reads the animal id, finds the views and asks the view model for the image list. That
 * list reaches AnimalGalleryObserver, and a tapped thumbnail reaches showPhoto through
 * ThumbnailListener. The camera button goes through CameraPermissionClickListener, and
 * onRequestPermissionsResult opens the camera once permission is granted. onActivityResult then
 * hands the shot to CollectImageCoroutine. tempImagePath and imageUri are the state openCamera
 * shares with that result, so they are saved in onSaveInstanceState and restored in onCreate.
 */
package com.elteren.aim.presentation.animal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.viewmodel.AnimalGalleryViewModel;

import app.base.BaseMainActivity;
import app.base.item.ValueListener;
import app.ui.animal.gallery.AnimalGalleryObserver;
import app.ui.animal.gallery.AnimalGalleryUploadObserver;
import app.ui.animal.gallery.CameraPermissionClickListener;
import app.ui.animal.gallery.CollectImageCoroutine;
import app.ui.animal.gallery.GalleryExceptionHandler;
import app.util.permission.PermissionManager;
import i.d.a.j.a.adapter.ThumbnailAdapter;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

/**
 * Photos of one animal, chosen by the "animal_id" extra: the thumbnails, the photo shown large, and
 * a camera button whose picture can then be uploaded as the animal's profile photo.
 */
public final class AnimalGalleryActivity extends BaseMainActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INT = 0;
    /** Request code of the camera permission; CameraPermissionClickListener asks with it. */
    public static final int PERMISSION_CAMERA = 100;
    /**
     * Request code of the camera intent; onActivityResult only acts on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CAMERA = 101;

    /**
     * Built on the first getViewModel call from the activity's own store and default factory, so
     * the same view model comes back after a recreation such as rotation.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AnimalGalleryViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Created with the activity, before onCreate, which attaches it to rvThumbnail.
     */
    public final ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(new ThumbnailListener());
    public PermissionManager permissionManager;
    public ProgressBar progressBar;
    public AppCompatButton btnUpload;
    public AppCompatButton btnCamera;
    public ImageView ivActiveImage;
    public RecyclerView rvThumbnail;

    /**
     * Stays empty when the intent has no "animal_id" extra, and fetchImages still runs with it.
     */
    public String animalId = "";
    /** Path of the photo to upload; empty until a photo is taken. */
    public String imagePath = "";
    /** The file the camera writes to, set by openCamera. */
    public String tempImagePath = "";
    /**
     * A file: Uri of the same file openCamera creates; it is saved and restored together with
     * tempImagePath.
     */
    public Uri imageUri;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_gallery);
        // The activity may be recreated while the camera app is in front; without restoring these
        // two values the result would arrive with no file to read.
        if (bundle != null) {
            String savedPath = bundle.getString("temp_image_path");
            this.tempImagePath = savedPath == null ? "" : savedPath;
            this.imageUri = bundle.getParcelable("image_uri");
        }
        Intent intent = getIntent();
        // A null intent and a missing extra both end as an empty id.
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        this.animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.permissionManager = new PermissionManager(this);
        this.progressBar = findViewById(R.id.progress_bar);
        this.btnUpload = findViewById(R.id.btn_upload);
        this.btnCamera = findViewById(R.id.btn_camera);
        this.ivActiveImage = findViewById(R.id.iv_active_image);
        this.rvThumbnail = findViewById(R.id.rv_thumbnail);
        this.rvThumbnail.setAdapter(this.thumbnailAdapter);
        this.btnCamera.setOnClickListener(new CameraPermissionClickListener(this));
        // The observer is typed on List<? extends String>, the view model's data on List<String>.
        getViewModel().images.observe(this, (Observer) new AnimalGalleryObserver(this));
        getViewModel().uploadResult.observe(this, new AnimalGalleryUploadObserver(this));
        // Runs on every onCreate, so the list is requested again after each recreation.
        getViewModel().fetchImages(this.animalId);
    }

    public final AnimalGalleryViewModel getViewModel() {
        return (AnimalGalleryViewModel) this.viewModel$delegate.getValue();
    }

    /** Shows the given photo large. */
    public final void showPhoto(String url) {
        // ic_cow shows while the image loads and again if the load fails.
        Glide.with(this).load(url).placeholder(R.drawable.ic_cow).error(R.drawable.ic_cow).into(this.ivActiveImage);
    }

    /**
     * Starts the camera on a new file in the cache folder, handed to the camera through the app's
     * FileProvider; the picture is collected in onActivityResult from the file itself (imageUri).
     */
    public final void openCamera() {
        File file;
        try {
            // createTempFile puts a random part between prefix and suffix and creates the empty
            // file, so each shot gets its own file in the cache folder. If it fails, the trace is
            // printed and the method returns with no camera started and the old paths kept.
            file = File.createTempFile("animal_", ".jpg", getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Both are set before the camera starts so that the result handler can find the file.
        this.tempImagePath = file.getAbsolutePath();
        this.imageUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera gets a content Uri; the authority, package name plus ".provider", has to
        // match a declared FileProvider or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        // Lets the camera app read and write the content Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("temp_image_path", this.tempImagePath);
        outState.putParcelable("image_uri", this.imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or another request code does nothing, and the empty temp file stays in
        // the cache.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            CollectImageCoroutine collect = new CollectImageCoroutine(this, data);
            // Runs in the lifecycle scope, so it is cancelled when the activity is destroyed;
            // exceptions go to GalleryExceptionHandler.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), new GalleryExceptionHandler(CoroutineExceptionHandler.Key, this), CoroutineStart.DEFAULT, (scope, continuation) -> collect.invoke(continuation));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry in grantResults leaves the camera closed with no further step.
        if (requestCode == PERMISSION_CAMERA && this.permissionManager.areAllGranted(grantResults)) {
            openCamera();
        }
    }

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /** A tapped thumbnail is shown large. */
    public final class ThumbnailListener implements ValueListener<String> {
        @Override
        public void onValue(String url) {
            // Forwards the tapped thumbnail's url.
            showPhoto(url);
        }
    }

    /** Supplies the activity's default view model factory. */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Called by ViewModelLazy when it first builds the view model, not when this provider
            // is made.
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
    }
}
