package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n=0;
	boolean m_Badge[]=new boolean[256];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_f=0;
	int m_e=0;
	int m_p=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_q=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		// Both cell sizes take the larger one so cells stay square, and the shorter screen axis
		// gets fewer cells. At 1200x600 both become 100, giving m_credx=12 and m_credy=6.
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-m_credx*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-m_credy*t_gh*0.5f;
		float t_gz=0.0f;
		// m_p counts down as m_CreditsIn rises. At m_CreditsIn 30 it is 0, so every fly-in offset
		// below vanishes and the panel sits at rest.
		m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		t_gz=t_gw;
		// Cells grow from zero to full size over the first 20 steps of m_CreditsIn.
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)m_CreditsIn/20.0f);
		}
		float t_dx;
		float t_dy;
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// q is the cell's offset from the middle column. Values below 1 are pushed down by
				// one so no cell has q of 0 and every cell moves while m_p is nonzero. q*|q| keeps
				// the sign and grows quadratically outward: with m_p=10, q=2 shifts 40 px right
				// and q=-1 shifts 10 px left.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				t_dx=m_x*t_gw+m_p*m_q*bb_math.g_Abs(m_q)+t_cx;
				t_dx-=t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				t_dy=m_y*t_gh+m_p*m_q*bb_math.g_Abs(m_q)+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					// On the bottom inner row, cells from x=4 to m_credx-3 start 6 px further left
					// and are 24 px wider, so they overlap into one strip.
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect(m_q+t_dx,m_w+t_dy,t_gz-m_e,t_gz-m_r);
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// The edge ramps scale by 512 and then clamp, so the colour reaches 255
					// halfway along the edge. With m_credx=12 and x=6, the value 512/10*5=256
					// clamps to 255.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					// Edge cells are inset by 8 px only along the edge, and stay flush on the
					// outer side.
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					// Corner cells are not drawn
					m_c=1;
					if(m_x==0 && m_y==0){
						m_c=0;
					}
					if(m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy){
						m_c=0;
					}
					if(m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect(m_q+t_dx,m_w+t_dy,t_gz-m_e,t_gz-m_r);
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		// Each 16 px of scroll advances the text index by one, matching the 16 px line spacing.
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		float t_fp=0.0f;
		m_n=-3;
		while(m_n<=4){
			// Fade grows with distance from the scroll origin. At n=-3 with offset 0,
			// |-48|/40-0.3=0.9 gives alpha 0.1, and lines past 52 px are fully transparent.
			t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// Java % keeps the dividend's sign, so negative indices are wrapped by adding m_t.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float textX=bb_.g_jscrw/2.0f+24.0f;
			float textY=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16);
			p_Text(textX,m_credscrA+textY,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			m_n+=1;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		t_dy=(m_credy-1)*t_gh+m_p*4+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)m_CreditsIn/30.0f);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceWidth())),0.8f,0.8f,0);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceHeight())),0.8f,0.8f,0);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)Math.floor((float)m_fpsua)),0.8f,0.8f,0);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)Math.floor(bb_.g_jscrw)),0.8f,0.8f,0);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),0.8f,0.8f,0);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)Math.floor((float)m_fpsra)),0.8f,0.8f,0);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Once set, these flags block further closes from this method. Nothing here clears them.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0){
			if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
				m_kdis=1;
				m_CreditsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		return 0;
	}
	public final String p_BadgeID(int t_fn){
		int t_badge=t_fn;
		// Entries are "name|detail", split on the bar by the two methods below.
		return t_badge==0?"Test Badge|This is a Test Badge which has no purpose.":"";
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr+=16.0f;
		}
		// The scroll target is clamped so it never goes above the top.
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0){
			if((float)(m_mx)>bb_.g_jscrw*0.12f){
				m_d=m_mwy-m_my;
				m_BadgesAimScr-=(float)(m_d)*1.5f;
			}
		}
		// Eases 1/6 of the remaining gap per frame. A 60 px gap moves 10 px, and it snaps once
		// within 6 px.
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
			if(m_y>-72 && (float)(m_y)<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f,0);
				if(m_Badge[m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
			m_b+=1;
		}
		if(m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_q));
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f,0);
		}
		return 0;
	}
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		// Checks all 10 touch slots and returns 1 if any active touch lies in the box. The box is
		// padded 6 px left and top and 12 px past the right and bottom.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if((float)(m_tx[t_fn])>t_fx-6.0f){
					if((float)(m_ty[t_fn])>t_fy-6.0f){
						if((float)(m_tx[t_fn])<t_fx+t_fw+12.0f){
							if((float)(m_ty[t_fn])<t_fy+t_fh+12.0f){
								t_fo=1;
							}
						}
					}
				}
			}
		}
		return t_fo;
	}
}
