/*
 * Shows a QR code for a Player or Team passed in the intent, and lets the user share it or close
 * the screen. onCreate turns the object into JSON, Base64-encodes it, gzips those Base64 bytes and
 * reads the gzip output back as an ISO-8859-1 string. createQrCode then renders that string into a
 * 600 by 600 bitmap, and overlayBitmaps draws the app logo over its centre. The result is kept in
 * qrBitmap, which ShareClickListener reads when the share button is pressed. When the payload is
 * over 1280 characters or cannot be encoded, the image is hidden and an error text is shown
 * instead.
 */
package com.obnero.scorekeeper.basketball.ui.qrcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.zip.GZIPOutputStream;

public class QrCodeActivity extends BasketballBaseActivity {
	private Button closeButton;
	private Button shareButton;
	private ImageView qrImageView;
	private TextView infoTextView;
	/**
	 * Holds the Base64 text of the JSON first, then the gzip bytes of that text as ISO-8859-1
	 * characters; if gzip throws it keeps the Base64 text.
	 */
	private String encodedInfo;
	private Bitmap logoBitmap;
	/**
	 * Size of the logo last given to createQrCode, used to place and blank out the centre area.
	 */
	private int logoW;
	private int logoH;
	/**
	 * Returns null for null or empty content, for content over 1280 characters, or when anything
	 * inside the try throws; a null logo throws at getWidth and so also yields null.
	 */
	private Bitmap createQrCode(String content,Bitmap logoBitmap) {
		
		Bitmap qrBitmap = null;
		try {
		
		       QRCodeWriter writer = new QRCodeWriter();
		       if(content ==null || "".equals(content) || content.length()<=0) {
		           return null;
		       }   
		       
		       if(content.length()>1280) {
		    	   return null;
		       }
		       Hashtable hints = new Hashtable();
		       hints.put(EncodeHintType.CHARACTER_SET,"utf-8"); 
		       
		       // QRCodeWriter scales the code to the requested 600 by 600 size, so matrix.get(x,
		       // y) can be read directly in pixel coordinates.
		       BitMatrix matrix = writer.encode(content,com.google.zxing.BarcodeFormat.QR_CODE,600,600,hints);
		       // 360000 = 600 × 600, one ARGB int per pixel in row-major order; entries never set
		       // stay 0, which is fully transparent.
		       int[] pixels = new int[360000];
		       //	 按照二维码的算法，逐个生成二维码的图片，
		       //	 两个for循环是图片横列扫描的结果   
		       Bitmap[] bitmaps = new Bitmap[2];
		       bitmaps[1] = logoBitmap;
		       logoW = bitmaps[1].getWidth();// logo 图片宽度
		       logoH = bitmaps[1].getHeight();// logo 图片 高度
		       // Centres the logo: for a 100 × 80 logo, logo_x = 300 - 50 = 250 and logo_y = 300 -
		       // 40 = 260.
		       int logo_x = 300 - logoW/2;
		       int logo_y = 300 - logoH/2;
		       int color = Color.BLACK;
		       for(int y = 0;y < 600;y++) {
		           for(int x = 0; x < 600;x++) {
		               // Pixels strictly inside the logo rectangle stay transparent, so no dark
		               // modules sit under the logo; the bounds are exclusive, so the edge row and
		               // column at logo_x and logo_y still get QR pixels.
		               if(x > logo_x && x < logo_x + logoW && y > logo_y && y < logo_y + logoH) {              
		                   continue;
		               } else {
		                   if(matrix.get(x, y)) {    //	该为是黑色点
		                       // Row-major index: pixel x = 10, y = 2 lands at 2 * 600 + 10 =
		                       // 1210.
		                       pixels[y*600+x] = color;
		                   }
		               }
		           }
		       }
		       qrBitmap = Bitmap.createBitmap(600,600, Bitmap.Config.ARGB_8888);     
		       qrBitmap.setPixels(pixels,0,600,0,0,600,600);
		       bitmaps[0] = qrBitmap;
		       // bitmaps[0] is the QR image and bitmaps[1] the logo; overlayBitmaps draws them in
		       // that order, so the logo ends up on top.
		       return overlayBitmaps(bitmaps, logo_x, logo_y);
		
		   } catch(Exception ex) {
		           ex.printStackTrace();
		           qrBitmap = null;
		   }
		   return qrBitmap;
	}
	
	/**
	 * Draws bitmaps[0] at the origin and each later bitmap at (logo_x, logo_y) onto a new canvas
	 * the size of bitmaps[0]; every save is undone by the restore right after it, so the canvas
	 * state is the same before each draw.
	 */
	private static Bitmap overlayBitmaps(Bitmap[] bitmaps,int logo_x,int logo_y) {
        //以第一个图像大小为基准生成一个图像
        Bitmap newBitmap = Bitmap.createBitmap(bitmaps[0].getWidth(), bitmaps[0].getHeight(), Bitmap.Config.ARGB_8888);
         
        Canvas cv = new Canvas(newBitmap);
        for(int i = 0,length = bitmaps.length;i < length;i ++) {
                 
        	if(i==0) {
        		cv.drawBitmap(bitmaps[0], 0, 0, null);
        	} else {
        		cv.drawBitmap(bitmaps[i], logo_x, logo_y,null);
        	}
        	
            //save all clip
            cv.save(Canvas.ALL_SAVE_FLAG);
            //store
            cv.restore();
        }
        return newBitmap;
        
	}
	/**
	 * Social-share service obtained once per activity instance; ShareClickListener sets its text
	 * and image and opens it.
	 */
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.qrcode);
		
		
		
		qrImageView = (ImageView) this.findViewById(R.id.qr_image_view);
		infoTextView = (TextView) this.findViewById(R.id.qr_info_view);
		closeButton = (Button) this.findViewById(R.id.qr_close_btn);
		shareButton = (Button) this.findViewById(R.id.qr_share_btn);
        
		// Expects a Player or Team under "SHARE_INFO"; any other value leaves info null, which
		// the check below refuses.
		Serializable obj = getIntent().getSerializableExtra("SHARE_INFO");
		String info = null;
		if(obj instanceof Player) {
			Player player = (Player)obj;
			// Serialised with teamId -1, so the shared JSON does not carry the id of a team on
			// this device.
			player.teamId = -1;
			info = Player.toJson(player);
			logoBitmap = DisplayHelper.loadBitmap(getResources(), player.playerIcon);
		} else if(obj instanceof Team) {
			Team team = (Team)obj;
            // Loads the team's players from the database into team.plays before Team.toJson runs;
            // the scanning side in TeamProfileActivity inserts team.plays under the new team id.
            team.plays = Player.queryByTeam(database, team.id);
			info = Team.toJson(team);
			logoBitmap = DisplayHelper.loadBitmap(getResources(), team.teamLogo);
		}
		
		// Base64.DEFAULT wraps the output with line breaks; info.getBytes() uses the platform's
		// default charset.
		encodedInfo = info == null ? null : android.util.Base64.encodeToString(info.getBytes(),android.util.Base64.DEFAULT);
		try {
		if (encodedInfo != null && encodedInfo.length() > 0){
		    ByteArrayOutputStream out = new ByteArrayOutputStream();
		    GZIPOutputStream gzip=new GZIPOutputStream(out);
		    gzip.write(encodedInfo.getBytes());
		    gzip.close();
		    // ISO-8859-1 maps each byte value 0 to 255 to exactly one character, so every gzip
		    // byte survives as one character of the QR text.
		    encodedInfo= out.toString("ISO-8859-1");
		}
		} catch(IOException ex) {
			ex.printStackTrace();
		}
		
		
		try {
			// False when SHARE_INFO held neither a player nor a team.
			if(!TextUtils.isEmpty(info)) {
				Resources r = getResources();
				// The centre image is the R.drawable.logo resource, decoded here.
				qrBitmap = createQrCode(encodedInfo,BitmapFactory.decodeResource(r, R.drawable.logo));
                if(qrBitmap==null) {
    				this.qrImageView.setVisibility(View.GONE);
    				// Reached when the payload is over 1280 characters or encoding threw.
    				this.infoTextView.setText(R.string.info_invalid_excessive_large);
    				
    			} else {
    				this.qrImageView.setVisibility(View.VISIBLE);
    				this.qrImageView.setImageBitmap(qrBitmap);
    				
    			}
			} else {
				// finish only schedules the close; the button listeners below are still attached
				// before onCreate returns.
				Toast.makeText(this, "info not be empty", Toast.LENGTH_SHORT).show();
				this.finish();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		
		closeButton.setOnClickListener(new FinishClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}
	
	/**
	 * Last generated QR image, null when generation failed; ShareClickListener hands it to the
	 * share service.
	 */
	Bitmap qrBitmap;
}
