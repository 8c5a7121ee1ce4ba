package cx.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;

import com.example.empirewar.MC;
import com.example.empirewar.MID;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Tools {
	/**
	 * Every paintImage call shares these regions, so calls must not overlap across threads.
	 */
	static Rect src=new Rect();
	static RectF dst=new RectF();
	/**
	 * 创建一个Bitmap对象
	 *  @param  _id
	 * 资源文件中的id 
	 * */
	public static Bitmap createBitmap(int _id){
    return BitmapFactory.decodeResource(MC.context.getResources(), _id);
	}
	/**
	 * 通过InputStream方法创建一个Bitmap对象
	 *  @param  fileName
	 *  文件名(路径文件)
	 * */
	public static Bitmap createBitmapByStream(String fileName){
		InputStream bis=null;//输入流
		Bitmap bmp=null;//图片
		// The name is given without an extension and is looked up under res/images in the assets;
		// on failure a warning is logged and null is returned.
		String imPath="res/images/"+fileName+".png";//文件名(路径)
		BitmapFactory.Options options =new BitmapFactory .Options();//创建一个options对象
		options.inJustDecodeBounds =false;
		options.inSampleSize =1;
		options.inPreferredConfig=Bitmap.Config.ARGB_8888;
		
		options.inPurgeable =true;
		options.inInputShareable=true;
		try{
		bis=MID.get().getAssets().open(imPath);
		bmp=BitmapFactory.decodeStream(bis,null,options);
		bis.close();
		}catch(IOException ioe){//捕获异常
			Debug.warrning("图片  <"+fileName+" > 创建失败 ."+ioe.getMessage());
			// bmp is non-null here only when close fails after decoding; the decoded image is then
			// recycled and null is returned.
			if(bmp!=null){
			bmp.recycle();//释放一个Bitmap对象
			bmp=null;
			System.gc();//垃圾回收
			}	
		}finally{
		}
		return bmp;
	}
	/**
	 * 创建一个Bitmap对象(图片由Jpg构成)
	 *  @param  fileName
	 * 文件名(相对路径) 
	 * */
	public static Bitmap createJpgBitmapByStream(String fileName){
		InputStream bis=null;//输入流
		Bitmap bmp=null;//图片
		String imPath="res/images/"+fileName+".jpg";//文件名(路径)
		BitmapFactory.Options options =new BitmapFactory .Options();
		options.inJustDecodeBounds =false;
		options.inSampleSize =1;
		options.inPreferredConfig=Bitmap.Config.ARGB_8888;//色彩格式编码
		options.inPurgeable =true;
		options.inInputShareable=true;
		try{
		bis=MID.get().getAssets().open(imPath);
		bmp=BitmapFactory.decodeStream(bis,null,options);
		bis.close();
		}catch(IOException ioe){//捕获异常
			Debug.warrning("图片  <"+fileName+" > 创建失败 ."+ioe.getMessage());
			if(bmp!=null){
			bmp.recycle();//释放一个Bitmap对象
			bmp=null;
			System.gc();
			}	
		}finally{
		}
		return bmp;
	}
	/**
     * 根据指定区域创建一个同文件Bitmap对象
     * 
     * @param _sourceIm
     *            Bitmap原对象
     * @param _ix
     *            截取区域在原图中的起始位置X
     * @param _iy
     *            截取区域在原图中的起始位置Y
     * @param _w
     *            返回的图像的宽度
     * @param _h
     *            返回的图像的高度
     * @return Bitmap 截取得到的Bitmap对象
     */
	public static Bitmap createImgBySource(Bitmap _sourceIm, int _ix, int _iy, int _w, int _h) {//创建一个图片的内容
		return Bitmap.createBitmap(_sourceIm, _ix, _iy, _w, _h);
	}
	/**
     * 画图像
     * 
     * @param g
     *            Canvas对象
     * @param im
     *            Bitmap对象
     * @param x
     *            输出X
     * @param y
     *            输出Y
     * @param ix
     *            原图中的起始位置X
     * @param iy
     *            原图中的起始位置Y
     * @param w
     *            截取的宽度
     * @param h
     *            截取的高度
     * @param sx
     *            输出的宽度
     * @param sy
     *            输出的高度
     */
	public static void paintImage(Canvas g, Bitmap im, float x,
			float y, int ix, int iy, int w, int h, float sx, float sy,Paint paint) {
		// w and h size the source region, while sx and sy size the output; a 32x32 region with
		// sx=64 and sy=64 is drawn at double size.
		src.set(ix,iy,ix+w,iy+h);//原图区域
		dst.set(x,y,x+sx,y+sy);//目标区域
		g.drawBitmap(im, src,dst,paint);//Canvas类的drawBitmap
		//重置区域为空
		src.setEmpty();
		dst.setEmpty();
	}
	public static void paintAll(Canvas g, Bitmap im, float x, float y,float z, float dx, float dy, float scale,boolean isoverturn , float angle,Paint paint) {
		Matrix m=new Matrix();//设置矩阵
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// Matrix steps are post-concatenated, so the bitmap is rotated about its anchor first, then
		// scaled, then moved; reordering them changes the result. The anchor (dx,dy) with scale 2
		// goes to (2dx,2dy), then to (x, y+z).
		m.postRotate(angle, dx, dy);
		if(isoverturn){
			// A negative x scale mirrors the image to the left of its origin, so the translate
			// adds dx*scale instead of subtracting it. This keeps the anchor on (x, y+z) in both
			// branches.
			m.postScale(0-scale,scale);
			m.postTranslate(dx*scale+x, y-dy*scale+z);
		}else{
			m.postScale(scale,scale);
			m.postTranslate(x-dx*scale , y-dy*scale+z);
		}
		g.drawBitmap(im, m,paint);
	}
	/**
	 * 获取一个指定范围内的随机数
	 * @param keyMin 
	 *        指定范围的最小值
	 *@param keyMax
	 *        指定范围的最大值
	 *
	 * @return 返回一个一整形数值
	 * 
	 * */
	public static int getRandom(int keyMin, int keyMax) {
		Random r = new Random();
		// The result lies in keyMin..keyMax inclusive. For example, 3..5 gives a remainder of
		// -2..2, which abs maps to 0..2 and then to 3..5. keyMax must not be below keyMin; keyMax
		// equal to keyMin-1 divides by zero.
		return Math.abs(r.nextInt() % (keyMax-keyMin+1))+keyMin;
	}
	public static void paintByMatrix(Canvas g, Bitmap im, float x, float y,float z, float dx, float dy,boolean isFan,Paint paint) {
		Matrix m=new Matrix();
		if(isFan){
			m.postScale(-1,1);
			// In both branches the anchor (dx,dy) lands on (x, y+z); z only shifts the image
			// vertically.
			m.postTranslate(x+dx, y-dy+z);
		}else{
			m.postScale(1,1);
			m.postTranslate(x-dx , y-dy+z);
		}
		g.drawBitmap(im, m,paint);
	}
	public static void paintByAngel(Canvas g, Bitmap im, float x, float y,float z, float dx, float dy, float degrees,Paint paint) {
		Matrix m=new Matrix();
		m.postScale(1,1);
		// Rotation turns around the anchor (dx,dy), which the translate then places on (x, y+z).
		m.postRotate(degrees, dx, dy);
		m.postTranslate(x-dx , y-dy+z);
		g.drawBitmap(im, m,paint);
	}
	/**
     * 删除Bitmap对象
     * 
     * @param _delIm 
     *          Bitmap对象 
     */
	public static void delBitmap(Bitmap _delIm) {
		if (_delIm != null) {
			_delIm.recycle();
		}
		System.gc();
	}
	/**
	 * 保存文件
	 * @param saveString
	 *            存储文件的内容
	 *@param fileName
	 *           文件名 
	 * */
	public static void saveFile(String saveString, String fileName) {
		String s;
		// An empty name falls back to "default"; a null name throws before the try block.
		if (fileName.equals("")) {
			s = "default";
		} else{
			s = fileName;
		}
		try {
			FileOutputStream fs = MID.get().openFileOutput(s,
					Context.MODE_PRIVATE);
			fs.write(saveString.getBytes());
			fs.close();
		} catch (Exception e) {// 捕捉异常
			e.printStackTrace();// 异常打印
		}
	}
	/**
     * 读取文件
     * 
     * @param fileName
     *            文件名(相对于文件系统路径的文件名)
     * @return String 读取到的字符串
     */
	public static String readFile(String fileName) {
		String filePath = "/data/data/com.example.empirewar/files/" + fileName;
		// A missing or unreadable file yields "0", not an empty string, so callers that parse a
		// number get zero.
		String fileBody = "0";// 文档保存的内容
		FileInputStream iis = null;
		File file = new File(filePath);
		try {
			if (!file.exists()) {
				Debug.warrning("读取失败");
				return fileBody;
			}
			iis = new FileInputStream(file);
			byte[] b = new byte[iis.available()];
			iis.read(b);
			fileBody = new String(b, "UTF-8");
		} catch (Exception ex) {
			return fileBody;
		}
		try {
			iis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fileBody;
	}

	public static String loadMap(String loadPath) {// 地图加载
		InputStream bis = null;
		String mapPath = "res/map/" + loadPath + ".txt";
		String maps;
		try {
			bis = MID.get().getAssets().open(mapPath);
			// 跳过文件开头的3个字节
			bis.skip(3);
			byte[] b = new byte[bis.available()];
			bis.read(b);
			maps = new String(b, "UTF-8");
		} catch (IOException ioe) {
			// Any read failure yields "" here, unlike readFile, which yields "0".
			return "";
		}
		try {
			bis.close();
		} catch (IOException e) {
			return "";
		}
		return maps;
	}
	public static void soundPlay(MediaPlayer mp) {
		mp.start();
	}

	public static void soundPause(MediaPlayer mp, boolean isReset) {
		mp.pause();
		// Rewinding lets the next soundPlay start from the beginning.
		if (isReset)
			mp.seekTo(0);
	}
	/**
	 * 存储一个图片
	 * 
	 *@param im
	 *  保存的图片内容
	 *@param fileName
	 *            存储的位置文件名
	 * */
	public static void saveBitmap(Bitmap im, String fileName) {
		try {
			File file = new File(fileName);
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file));
			// JPEG keeps no transparency, so transparent pixels are not preserved.
			im.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
		} catch (Exception ex) {
		}
	}
	/**
	 * 画矩形
	 * @param g
	 *  画布
	 * @param paint
	 *  画笔
	 * @param x
	 *  X轴起点
	 * @param y
	 *  Y轴起点
	 * @param wight
	 *  矩形的宽度
	 * @param hight
	 *  矩形的高度
	 * */
	public static void myRect(Canvas g,Paint paint,int x,int y,int wight,int hight){//画矩形
		g.drawLine(x, y, x+wight, y, paint);
		g.drawLine(x, y, x, y+hight, paint);
		g.drawLine(x+wight, y, x+wight, y+hight, paint);
		g.drawLine(x, y+hight, x+wight, y+hight, paint);
	}
	/**
	 *  填充一个实心矩形
	 * @param g
	 *  画布
	 * @param paint
	 *  画笔
	 * @param x
	 *  X轴起点
	 * @param y
	 *  Y轴起点
	 * @param wight
	 *  矩形的宽度
	 * @param hight
	 *  矩形的高度
	 * */	
	public static void myFillRect(Canvas g, Paint paint,int x, int y, int wight, int hight) {
		g.drawRect(x, y, x+wight, y+hight, paint);
		
	}
	/**
	 * 计算一个秒
	 * 
	 * @param _second
	 *           秒
	 * 
	 * @return 返回一个整形数值的计算结果
	 * */
	public static int getSecond(int _second) {//计算秒的设置s
		// Converts seconds into a count scaled by fpsval. For example, 30 and 2 give 60; fractions
		// are truncated by the cast.
		return (int) (MC.get().fpsval * _second);
	}
	/**
	 * 保存文件的记录
	 * 
	 * @param _filename
	 *          文件名
	 * 
	 * @param _val
	 *          保存的文件内容
	 * 
	 * */
	public static void save(String _filename, String _val){
		FileOutputStream fs = null;
		try {
			// ".txt" is added here and in load, so save and load pair by bare name. Names used
			// with saveFile and readFile are taken as given, so the two pairs do not share files.
			fs = MID.get().openFileOutput(_filename+".txt", Context.MODE_PRIVATE);
			fs.write(_val.getBytes());
			fs.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fs != null) fs.close();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * 加载记录
	 * 
	 * @param _filename
	 *            记录的名(不加后缀)
	 * @return String 记录内容
	 * */
	public static String load(String _filename) {
		// A missing file yields "".
		String content = "";
		FileInputStream iis = null;
		File file = new File(MID.get().getFilesDir(), _filename+".txt");
		try {
			if (file.exists()) {
				iis = new FileInputStream(file);
				byte[] b = new byte[iis.available()];
				iis.read(b);
				content = new String(b, "UTF-8");
			}
		} catch (Exception e) {
		} finally {
			if (iis != null) {
				try {
					iis.close();
				} catch (IOException e) {
					e.printStackTrace(); 
				}
			}
		}
		return content;
	}
}
