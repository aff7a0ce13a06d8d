/*
 * onCreate restores the camera file state and copies the case id and message id into the view
 * model. It also sets up a horizontal thumbnail list whose taps load the image large. The add
 * button goes through CameraPermissionListener; once permission is granted, openCamera starts the
 * camera on a new cache file, and onActivityResult hands the result to CollectImageCoroutine.
 * Upload progress comes back through uploadState to DiseaseTreatmentImageObserver.
 * initialImagePath and imageUri link openCamera to that result, so they are saved and restored
 * across recreation.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMainActivity;
import app.event.listener.CameraPermissionListener;
import app.event.listener.CollectImageCoroutine;
import app.event.listener.DiseaseTreatmentExceptionHandler;
import app.event.listener.DiseaseTreatmentImageObserver;
import app.util.permission.PermissionManager;
import disease.image.DiseaseImageAdapter;

import com.bumptech.glide.Glide;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentImageViewModel;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

/**
 * Takes photos of a disease case and uploads them one by one. The case comes from the "case_id" and
 * "msg_id" extras that DiseaseTreatmentConfirmListener passes.
 */
public final class DiseaseTreatmentAnimalImageActivity extends BaseMainActivity {
    /**
     * onRequestPermissionsResult opens the camera only for this code.
     */
    public static final int CAMERA_PERMISSION_CODE = 431;
    /**
     * Request code of the camera intent, checked together with RESULT_OK in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 432;
    public ProgressBar progressBar;
    /**
     * The image shown and uploaded next; empty while there is none.
     */
    public String imagePath = "";
    /**
     * The file the camera writes the photo to.
     */
    public String initialImagePath = "";
    /**
     * The content Uri the camera writes to, made by openCamera.
     */
    public Uri imageUri;
    public AppCompatButton btnAddImage;
    public ImageView ivActiveImage;
    public DiseaseImageAdapter adapter;
    public RecyclerView recyclerView;
    public PermissionManager permissionManager;
    /**
     * Built on the first getViewModel call from the activity's own store and default factory.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DiseaseTreatmentImageViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_treatment_image);
        // Restores the camera file state in case the activity was recreated while the camera app
        // was open.
        if (savedInstanceState != null) {
            String savedPath = savedInstanceState.getString("initial_image_path");
            initialImagePath = savedPath == null ? "" : savedPath;
            imageUri = savedInstanceState.getParcelable("image_uri");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        // Missing extras, or a null intent, become empty strings.
        String caseId = intent == null ? null : intent.getStringExtra("case_id");
        String msgId = intent == null ? null : intent.getStringExtra("msg_id");
        // The upload sends title as the case id and description as the message id.
        getViewModel().title = caseId == null ? "" : caseId;
        getViewModel().description = msgId == null ? "" : msgId;

        permissionManager = new PermissionManager(this);
        progressBar = findViewById(R.id.progress_bar);
        btnAddImage = findViewById(R.id.btn_add_image);
        ivActiveImage = findViewById(R.id.iv_active_image);
        recyclerView = findViewById(R.id.recycler_view);

        // A tapped thumbnail is shown large.
        adapter = new DiseaseImageAdapter(image -> Glide.with(this).load(image).into(ivActiveImage));
        // Horizontal and not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        btnAddImage.setOnClickListener(new CameraPermissionListener(this));
        getViewModel().uploadState.observe(this, new DiseaseTreatmentImageObserver(this));
    }

    /**
     * Starts the camera on a new file in the cache folder, handed over through the FileProvider.
     */
    public final void openCamera() {
        // The name comes from the current time in milliseconds, as disease_<millis>.jpg; the file
        // is not created here but left for the camera to write.
        File file = new File(getCacheDir(), "disease_" + System.currentTimeMillis() + ".jpg");
        initialImagePath = file.getAbsolutePath();
        // The authority must match a FileProvider declared as package name plus ".provider", or
        // getUriForFile throws.
        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Grants the camera app both write and read access to that Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("initial_image_path", initialImagePath);
        outState.putParcelable("image_uri", imageUri);
    }

    /**
     * An expired token: the same dialog every screen shows.
     */
    public final void handleError() {
        showExpiredTokenDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial does nothing.
        if (requestCode == CAMERA_PERMISSION_CODE && permissionManager.areAllGranted(grantResults)) {
            openCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is read, shown and made ready to upload off the click.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The coroutine runs in the lifecycle scope, so it stops with the activity, and its
            // failures go to DiseaseTreatmentExceptionHandler.
            CollectImageCoroutine collect = new CollectImageCoroutine(this, data);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                    new DiseaseTreatmentExceptionHandler(CoroutineExceptionHandler.Key, this),
                    CoroutineStart.DEFAULT, (scope, continuation) -> collect.invoke(continuation));
        }
    }

    public final DiseaseTreatmentImageViewModel getViewModel() {
        return (DiseaseTreatmentImageViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        // Shown as the subtitle.
        return getString(R.string.add_image);
    }
}
