/*
 * Base fragment that gets pictures from the camera or from a photo-picker screen, shows them, and
 * writes smaller JPEG copies of them in the background. A caller first asks for camera or storage
 * permission. Once it is granted, onTakeCamera or toSelectPhotos starts the matching activity, and
 * the show methods display the resulting paths and start an AsyncTask that runs zipPhoto. Each
 * task sends message 100 to the handler to hide the loading indicator, then hands the new paths to
 * the abstract ZipStrIsFinish or ZipStrsIsFinish. The fields fileName and photos carry state from
 * the request step to the later result step.
 */
package com.cytador.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.selectphotos.SelectPhotoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Description:添加照片的模板
 */

public abstract class BaseTikTAddPhotoFragment extends HttpTikTFragment{

    /**
     * One request code serves both the camera and the storage permission request, so
     * onRequestPermissionsResult tells them apart by permission name, not by code.
     */
    protected int MY_PERMISSIONS_REQUEST_CAMERA=10011;
    /**
     * Activity request codes for camera capture and the photo picker; subclasses can match them in
     * their activity results.
     */
    protected int REQ_Camear=1101;
    protected int REQ_Photos=1103;
    /**
     * Absolute path the camera is told to write to. onTakeCamera sets it, and showPhotos and
     * showSignlePhoto read it, so those two are only meaningful after a capture was started.
     */
    protected String fileName;
    /**
     * Set to true by each show method; nothing in this class sets it back to false.
     */
    protected boolean hasPhoto=false;

    //申请打开相机权限
    protected void requestCameraAccess() {
        // If permission is already granted this goes straight to hasCameraAccess; otherwise the
        // flow continues asynchronously in onRequestPermissionsResult.
        Log.e("TAG", "requestCameraAccess");
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限
            requestPermissions(new String[]{Manifest.permission.CAMERA},MY_PERMISSIONS_REQUEST_CAMERA);
            android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA);
        }else{
            hasCameraAccess();
        }
    }

    /**
     * Picture array kept from requestPictureAccess so hasPictureAccess can pass it on after an
     * asynchronous permission grant.
     */
    private String[] photos;
    //申请访问相册权限
    protected void requestPictureAccess(String [] photos) {
        // Stored before the check, so the array is still there when the grant arrives later
        // through onRequestPermissionsResult.
        this.photos=photos;
        Log.e("TAG", "requestCameraAccess");
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_CAMERA);
            android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else{
            hasPictureAccess();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each returned permission is handled on its own. A denial only shows a toast, so the
        // action that asked for it is not retried.
        if(requestCode==MY_PERMISSIONS_REQUEST_CAMERA){
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case Manifest.permission.CAMERA:
//            权限申请结果
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
//            拍照的权限
                            hasCameraAccess();
                        }else if (grantResults[i] == PackageManager.PERMISSION_DENIED){
//            拍照的权限
                            showToast(getActivity(),"应用没有拍照权限，请授权！");
                        }else{
//            拍照的权限
                            showToast(getActivity(),"应用没有拍照权限，请授权！");
                        }
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
//            相册的权限
                            hasPictureAccess();
                        }else if (grantResults[i] == PackageManager.PERMISSION_DENIED){
//            相册的权限
                            showToast(getActivity(),"应用没有访问相册的权限，请授权！");
                        }else{
//            相册的权限
                            showToast(getActivity(),"应用没有访问相册的权限，请授权！");
                        }
                        break;
                    // A microphone grant has no follow-up action in this class; only a denial
                    // gives feedback.
                    case Manifest.permission.RECORD_AUDIO:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
//            麦克风的权限
                        }else if (grantResults[i] == PackageManager.PERMISSION_DENIED){
//            麦克风的权限
                            showToast(getActivity(),"应用没有访问麦克风的权限，请授权！");
                        }else{
//            麦克风的权限
                            showToast(getActivity(),"应用没有访问麦克风的权限，请授权！");
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }



       /**
        * Default reaction to a camera grant; subclasses may override it, for example to use a
        * different request code.
        */
       protected void hasCameraAccess(){
           onTakeCamera(REQ_Camear);
    }

    protected void hasPictureAccess(){
        toSelectPhotos(photos);
    }

    protected void onTakeCamera(int reqCode) {
        // Capture is only attempted when external storage is mounted, because the output file
        // lives in its myImage folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有sd卡，是否有myImage文件夹
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/myImage/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 创建文件夹
            }

           //照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());
            String str = dateFormat.format(date);
            fileName = Environment.getExternalStorageDirectory() + "/myImage/" + str + ".jpg";
            Log.i("Tag", "photo fileName==" + fileName);
            // EXTRA_OUTPUT makes the camera write the full image to this file, so the picture is
            // found later through fileName rather than through the activity result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
            // 转向到相机界面
            startActivityForResult(intent, reqCode);
            Log.e("TAG", "SD card is ok");
        } else {
            Log.e("TAG", "SD card is not avaiable/writeable right now.");
            Toast.makeText(getActivity(), "存储卡不可用", Toast.LENGTH_SHORT).show();
        }
    }


    /**显示拍照后的图片
     */
    protected void showPhotos(AddPhotosGridView addPhotosGridView, List<String> photoPathList) {
        // Appends to the caller's list in place, then redraws the grid from it.
        photoPathList.add(fileName);
        addPhotosGridView.refreshImgsList(photoPathList);
        hasPhoto=true;
        new ZipStrAsyncTask(fileName).execute();
        showLoadingProgress(getActivity());
    }

    protected void showPictrues(AddPhotosGridView addPhotosGridView, String [] pictures,List<String> photoPathList) {
        // The visible list is rebuilt without null entries, but the compression task receives the
        // full array, nulls included, so its results keep the original slot positions.
        photoPathList.clear();
        for(String pic:pictures){
            if (pic!=null) {
                photoPathList.add(pic);
            }
        }
        addPhotosGridView.refreshImgsList(photoPathList);
        hasPhoto=true;
        new ZipStrsAsyncTask(pictures).execute();
        showLoadingProgress(getActivity());
    }

    /**
     * Glide loads the captured file straight from its path; compression runs in parallel with the
     * loading indicator shown.
     */
    protected void showSignlePhoto(ImageView imageView) {
        Glide.with(this).load(fileName).into(imageView);
        hasPhoto=true;
        new ZipStrAsyncTask(fileName).execute();
        showLoadingProgress(getActivity());
    }

    protected void showSignlePicture(ImageView imageView, String picturePath) {
        Glide.with(this).load(picturePath).into(imageView);
        hasPhoto=true;
        new ZipStrAsyncTask(picturePath).execute();
        showLoadingProgress(getActivity());
    }




    /**跳转到选择照片界面*/
    protected void toSelectPhotos(String [] pictures) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有sd卡，是否有myImage文件夹
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/myImage/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 创建文件夹
                Log.e("TAG", "file.exists()==" + fileDir.mkdirs());
            }

            //计算当前还剩多少张照片可供选择
            int count=0;
            // Empty or null slots are the places still free, so their number is how many more
            // pictures may be chosen; for example {"a.jpg", null, ""} gives count 2.
            for (int i=0;i<pictures.length;i++){
                if (TextUtils.isEmpty(pictures[i])) {
                    count++;
                    Log.i("Tag", "count==" + count);
                }
            }
            // The picker receives the free-slot count under "count" and the current array under
            // "pic_list".
            Bundle b=new Bundle();
            b.putInt("count",count);
            b.putStringArray("pic_list",pictures);
            // 转向到选照片界面
            Intent intent=new Intent(getActivity(), SelectPhotoActivity.class);
            intent.putExtras(b);
            startActivityForResult(intent,REQ_Photos);
        } else {
            Log.e("TAG", "SD card is not avaiable/writeable right now.");
            showToast(getActivity(),"存储卡不可用");
        }
    }


    /**
     * Empty hook that subclasses may override.
     */
    protected void onPhotoFinish(){};

    /**
     * Runs on the thread that executed the task and receives the compressed path, or null if
     * decoding or file opening failed.
     */
    protected abstract void ZipStrIsFinish(String s);
    /**
     * Gets an array with the same length and order as the one passed to ZipStrsAsyncTask.
     */
    protected abstract void ZipStrsIsFinish(String [] ss);
    /**
     * Builds a downscaled JPEG copy in myImage and returns its path, or null for a null input or a
     * failed decode. It reads the image size first, picks an integer sample size, decodes once
     * with it and writes quality 60.
     */
    static String zipPhoto(String pic_path) {
        Bitmap bm = null;
        String resultpath = null;
        if (pic_path != null) {
            Log.i("TAG", "压缩原图的路径==" + pic_path);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());
            // Two random characters ahead of the second-resolution timestamp make two copies made
            // in the same second unlikely to share a name.
            String str = RandomString(2) + dateFormat.format(date);
            resultpath = Environment.getExternalStorageDirectory() + "/myImage/" + str + "_new" + ".jpg";
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            opts.inJustDecodeBounds = true;
            int h = 0;
            int w = 0;
            try {
                FileInputStream boundsIn = new FileInputStream(pic_path);
                BitmapFactory.decodeStream(boundsIn, null, opts);
                boundsIn.close();
                h = opts.outHeight;
                w = opts.outWidth;
                Log.i("TAG", "zipPhoto: opts.outWidth==" + opts.outWidth);
                Log.i("TAG", "zipPhoto: opts.outHeight==" + opts.outHeight);
            } catch (IOException e) {
                e.printStackTrace();
            }
            opts = new BitmapFactory.Options();//解码
            //缩放比
            int smp = 1;
            // Landscape images are scaled against 600 px of width, portrait against 800 px of
            // height; for example 3000x2000 gives 3000/600 = 5, 1080x1920 gives 1920/800 = 2, and
            // a square image keeps 1.
            if (w > h && w > 600) {
                smp = (int) (w / 600);
            } else if (w < h && h > 800) {
                smp = (int) (h / 800);
            }
            // Keeps the sample size at least 1, for example when the bounds read failed and w and
            // h stayed 0.
            if (smp <= 0) {
                smp = 1;
            }
            Log.i("TAG", "zipPhoto: be==" + smp);
            // inSampleSize decodes only every n-th pixel in each direction, so a factor of 5 cuts
            // memory by about 25 times.
            opts.inSampleSize = smp;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            // 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(pic_path);
                bm = BitmapFactory.decodeStream(fis, null, opts);
                if (bm != null) {
                    fos = new FileOutputStream(resultpath);//compress to file
                    // The bitmap is recycled right after writing, since only the file is needed.
                    bm.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    bm.recycle();
                } else {
                    // A decode that returns no bitmap leaves no output file, so the caller gets
                    // null.
                    resultpath = null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                resultpath = null;
            } finally {
                try {
                    fis.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "Exception==" + e);
                }
            }
        }
        return resultpath;
    }

    /**
     * Picks size characters uniformly from the 62 letters and digits below; size 0 gives an empty
     * string.
     */
    public static String RandomString(int size) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";// 定义变量
        Random random = new Random();// 创建Random类的对象random
        StringBuffer sb = new StringBuffer();// 创建StringBuffer对象
        int number = 0;// 定义变量number
        for (int i = 0; i < size; i++) {
            number = random.nextInt(62);// 取随机数，赋值给number
            sb.append(str.charAt(number)); // 将number位置的字符，添加到StringBuffer对象中

        }
        return sb.toString();// 返回生成的随机字符串
    }


    /**
     * Compresses a single path off the main thread and passes the result to ZipStrIsFinish.
     */
    public class ZipStrAsyncTask extends AsyncTask<String, Integer, String> {
        String needZip_str;

        public ZipStrAsyncTask(String needZipStr) {
            needZip_str = needZipStr;
        }

        @Override
        protected String doInBackground(String... params) {
            String zip_str = zipPhoto(needZip_str);
            Log.e("TAG", "zip_path==" + zip_str);
            // Sent from the background thread, so the loading indicator is hidden through the
            // handler rather than directly.
            handler.sendEmptyMessage(100);
            return zip_str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ZipStrIsFinish(result);
        }
    }

   public class ZipStrsAsyncTask extends AsyncTask<String, Integer, String> {
        String [] save_str,needZip_str;

        /**
         * save_str gets one slot per input so the results line up with the input indices.
         */
        public ZipStrsAsyncTask(String [] needZipStrs) {
            needZip_str = needZipStrs;
            save_str=new String[needZipStrs.length];
        }

        @Override
        protected String doInBackground(String... params) {
            for(int i=0;i<needZip_str.length;i++) {
                // Outputs of zipPhoto end in "_new.jpg", so paths already compressed are kept as
                // they are, and empty slots are copied through unchanged.
                if (!TextUtils.isEmpty(needZip_str[i]) && !needZip_str[i].endsWith("new.jpg")) {
                    String zip_str = zipPhoto(needZip_str[i]);
                    save_str[i] = zip_str;
                    Log.e("TAG", "zip_path==" + zip_str);
                } else {
                    save_str[i] = needZip_str[i];
                    Log.e("TAG", "save_str no need zip==" + needZip_str[i]);
                }
            }
            handler.sendEmptyMessage(100);
            // The useful result is save_str, not the return value, which is always null.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ZipStrsIsFinish(save_str);
            Log.e("TAG", "图片数组已全部压缩完成==");
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment; message 100 is the single
     * signal for hiding the loading indicator.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    hidenLoadingProgress();
                    break;
            }
        }
    };

    /**
     * Asks the user to confirm, and only on "确认" calls afterRemovePicClick with the given index;
     * cancelling just closes the dialog.
     */
    protected void removePic(final int removeOrder) {
        AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
        builer.setMessage("是否删除此图片?");
        builer.setTitle("提示");
        builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builer.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                afterRemovePicClick(removeOrder);
                dialog.dismiss();
            }
        });
        builer.create().show();
    }
    /**
     * Empty hook; subclasses remove the picture at removeOrder from their own lists.
     */
    protected void afterRemovePicClick(int removeOrder){}


}
