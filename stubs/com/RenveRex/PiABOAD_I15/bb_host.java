/*
 * Opens a window and starts the game in it. It runs bbMain and p_OnCreate first, then starts a
 * timer whose ticks call g_Frame. Each tick runs p_OnUpdate, then drops the keys and the left
 * mouse button released since the last tick, then paints at once. Painting sets g_canvas only for
 * the length of p_OnRender. Resizes set the size that bb_app reports, and minimising and restoring
 * the window call p_OnSuspend and p_OnResume. Every call into the game goes through g_Run, which
 * exits the program on an Abort or any other runtime exception.
 */
package com.RenveRex.PiABOAD_I15;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Stand-in for the game engine's host program: a resizable window whose drawing area the game
// paints through p_OnRender, updated at the game's update rate, passing the keyboard and mouse
// to bb_input and minimising and restoring as p_OnSuspend and p_OnResume.
public class bb_host{
	static JPanel g_panel;
	static Timer g_timer;
	// A release waits for the next update, so that a quick tap or click is seen once.
	static final boolean[] g_keyReleased=new boolean[256];
	static boolean g_mouseReleased;
	public static void main(String[] args){
		SwingUtilities.invokeLater(bb_host::g_Open);
	}
	static void g_Run(Runnable t_call){
		try{
			t_call.run();
		}catch(bb_std_lang.Abort e){
			if(!e.getMessage().isEmpty()){
				System.err.println(e.getMessage());
			}
			System.exit(e.getMessage().isEmpty() ? 0 : 1);
		}catch(RuntimeException e){
			e.printStackTrace();
			System.exit(1);
		}
	}
	static int g_Key(KeyEvent t_event){
		int t_code=t_event.getKeyCode();
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		return t_code==KeyEvent.VK_DELETE ? 46 : t_code;
	}
	static void g_Mouse(MouseEvent t_event){
		bb_input.g_mouseX=t_event.getX();
		bb_input.g_mouseY=t_event.getY();
	}
	static void g_Open(){
		JFrame t_frame=new JFrame("PiABOAD_I15");
		g_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				bb_graphics.g_canvas=(Graphics2D)t_g;
				bb_graphics.g_canvas.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
				g_Run(()->bb_app.g_app.p_OnRender());
				bb_graphics.g_canvas=null;
			}
		};
		g_panel.setPreferredSize(new Dimension(bb_app.g_width,bb_app.g_height));
		g_panel.setFocusable(true);
		g_panel.setFocusTraversalKeysEnabled(false);
		g_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_event){
				int t_key=g_Key(t_event);
				if(t_key<bb_input.g_keys.length){
					bb_input.g_keys[t_key]=true;
					g_keyReleased[t_key]=false;
				}
			}
			@Override
			public void keyReleased(KeyEvent t_event){
				int t_key=g_Key(t_event);
				if(t_key<bb_input.g_keys.length){
					g_keyReleased[t_key]=true;
				}
			}
			@Override
			public void keyTyped(KeyEvent t_event){
				bb_input.g_chars.add((int)t_event.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_event){
				g_Mouse(t_event);
				if(SwingUtilities.isLeftMouseButton(t_event)){
					bb_input.g_mouseDown=true;
					g_mouseReleased=false;
				}
				g_panel.requestFocusInWindow();
			}
			@Override
			public void mouseReleased(MouseEvent t_event){
				g_Mouse(t_event);
				g_mouseReleased|=SwingUtilities.isLeftMouseButton(t_event);
			}
			@Override
			public void mouseMoved(MouseEvent t_event){
				g_Mouse(t_event);
			}
			@Override
			public void mouseDragged(MouseEvent t_event){
				g_Mouse(t_event);
			}
		};
		g_panel.addMouseListener(t_mouse);
		g_panel.addMouseMotionListener(t_mouse);
		g_panel.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent t_event){
				bb_app.g_width=Math.max(1,g_panel.getWidth());
				bb_app.g_height=Math.max(1,g_panel.getHeight());
			}
		});
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent t_event){
				System.exit(0);
			}
			@Override
			public void windowIconified(WindowEvent t_event){
				g_Run(()->bb_app.g_app.p_OnSuspend());
			}
			@Override
			public void windowDeiconified(WindowEvent t_event){
				g_Run(()->bb_app.g_app.p_OnResume());
			}
		});
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.add(g_panel);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		t_frame.setVisible(true);
		g_panel.requestFocusInWindow();
		g_Run(()->{
			bb_.bbMain();
			bb_app.g_app.p_OnCreate();
		});
		g_timer=new Timer(1000/bb_app.g_rate,t_event->g_Frame());
		g_timer.start();
	}
	static void g_Frame(){
		g_Run(()->bb_app.g_app.p_OnUpdate());
		for(int t_key=0;t_key<g_keyReleased.length;t_key++){
			bb_input.g_keys[t_key]&=!g_keyReleased[t_key];
			g_keyReleased[t_key]=false;
		}
		bb_input.g_mouseDown&=!g_mouseReleased;
		g_mouseReleased=false;
		g_panel.paintImmediately(0,0,g_panel.getWidth(),g_panel.getHeight());
		g_timer.setDelay(1000/Math.max(1,bb_app.g_rate));
	}
}
