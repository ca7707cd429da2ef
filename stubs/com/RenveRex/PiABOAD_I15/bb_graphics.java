/*
 * Loads pictures from data/ and draws shapes and image frames onto g_canvas in the colour and
 * alpha last set; with no canvas set, drawing does nothing.
 */
package com.RenveRex.PiABOAD_I15;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

// Stand-in for the game engine's graphics module: images load from data/ when the file is
// there, and drawing goes onto the window (g_canvas) while the host paints.
class bb_graphics{
	static Graphics2D g_canvas;
	static float g_red=255.0f;
	static float g_green=255.0f;
	static float g_blue=255.0f;
	static float g_alpha=1.0f;
	/**
	 * The frame count is ignored here, unlike the engine's loader, which uses it; frames are found
	 * only from their size.
	 */
	static c_Image g_LoadImage2(String t_path,int t_frameW,int t_frameH,int t_frames,int t_flags){
		File t_file=new File("data",t_path);
		if(!t_file.isFile()){
			return null;
		}
		try{
			c_Image t_image=new c_Image();
			t_image.m_pixels=ImageIO.read(t_file);
			t_image.m_frameW=t_frameW;
			t_image.m_frameH=t_frameH;
			t_image.m_flags=t_flags;
			return t_image.m_pixels==null ? null : t_image;
		}catch(IOException e){
			return null;
		}
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=t_r;
		g_green=t_g;
		g_blue=t_b;
		return 0;
	}
	static int g_SetAlpha(float t_a){
		g_alpha=t_a;
		return 0;
	}
	static float g_Unit(float t_v){
		return Math.max(0.0f,Math.min(1.0f,t_v));
	}
	static boolean g_Ready(){
		if(g_canvas!=null){
			g_canvas.setColor(new Color(g_Unit(g_red/255.0f),g_Unit(g_green/255.0f),g_Unit(g_blue/255.0f),g_Unit(g_alpha)));
		}
		return g_canvas!=null;
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		if(g_Ready()){
			g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		}
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		if(g_Ready()){
			g_canvas.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		}
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		if(g_Ready()){
			g_canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		}
		return 0;
	}
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		int t_columns=Math.max(1,t_image.m_pixels.getWidth()/t_image.m_frameW);
		int t_fx=(t_frame%t_columns)*t_image.m_frameW;
		int t_fy=(t_frame/t_columns)*t_image.m_frameH;
		if(!g_Ready() || t_frame<0 || t_fx+t_image.m_frameW>t_image.m_pixels.getWidth() || t_fy+t_image.m_frameH>t_image.m_pixels.getHeight()){
			return 0;
		}
		AffineTransform t_saved=g_canvas.getTransform();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-t_rotation*bb_std_lang.D2R);
		g_canvas.scale(t_scaleX,t_scaleY);
		int t_hx=(t_image.m_flags&1)!=0 ? t_image.m_frameW/2 : 0;
		int t_hy=(t_image.m_flags&1)!=0 ? t_image.m_frameH/2 : 0;
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Unit(g_alpha)));
		g_canvas.drawImage(t_image.m_pixels,-t_hx,-t_hy,t_image.m_frameW-t_hx,t_image.m_frameH-t_hy,t_fx,t_fy,t_fx+t_image.m_frameW,t_fy+t_image.m_frameH,null);
		g_canvas.setComposite(AlphaComposite.SrcOver);
		g_canvas.setTransform(t_saved);
		return 0;
	}
}
