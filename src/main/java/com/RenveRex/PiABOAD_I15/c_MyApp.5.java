package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0;
	int m_n = 0;
	int m_sprtup = 0;
	float[] m_sprt = new float[37500];
	int m_J_MusicPlaying = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	float m_J_Rot = .0f;
	float m_J_R = .0f;
	float m_J_G = .0f;
	float m_J_B = .0f;
	float m_J_A = .0f;
	int m_J_Blend = 0;
	int m_y = 0;
	int m_x = 0;
	int m_u = 0;
	int m_wr = 0;
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = .0f;
	float m_ControlX2 = .0f;
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"It looks like you're",1.0f,1.0f,0);
		m_y+=32;
		p_Text((float)(m_x),(float)(m_y),"trying to QUIT!",1.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"Are you absolutely sure",1.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"you want to quit the game?",1.0f,1.0f,0);
		m_y+=28;
		p_Text((float)(m_x),(float)(m_y),"Isn't this fun?",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"It'll be a shame to see you go.",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"Press \u00acK to Quit",1.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to return to the fun!",1.0f,1.0f,0);
		m_y+=20;
		// These flags are set when returning to play, so the key press that leaves this screen is
		// not handled again.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each record takes 15 floats, so 37485 is the last start index where a full record still
		// fits in the 37500-slot buffer (2500 records). Once the buffer is full, further ovals are
		// dropped without notice.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			// Slots 8, 9 and 14 are not written here and keep whatever an earlier record left in
			// them.
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// Uses the shorter screen side, so the ring radius (0.25*u) fits on screen in either
		// orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		// The spinner advances 16 degrees per call. Its 11 dots trail 16 degrees apart and fade
		// from alpha 0 to 1.
		m_wr+=16;
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin(((float)(m_wr+180+m_n*16))*bb_std_lang.D2R))*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos(((float)(m_wr+180+m_n*16))*bb_std_lang.D2R))*(float)(m_u)*0.25f,8.0f,8.0f);
				m_n=m_n+1;
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(50.0f,50.0f,50.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin(((float)(m_wr+m_n*16))*bb_std_lang.D2R))*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos(((float)(m_wr+m_n*16))*bb_std_lang.D2R))*(float)(m_u)*0.25f,8.0f,8.0f);
				m_n=m_n+1;
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f,0);
		}
		if(t_fn==0 && m_mdAll2>0){
			// Only a press inside the central half of the screen starts the game.
			if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// Virtual stick: dragging 72 pixels from the anchor gives full deflection. For
				// example, 36 px gives 0.5, before the clamp to ±1 below.
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				// Dead zone: on both axes, any offset under 7.2 px reads as zero.
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// If the finger is more than 64 px away, the anchor follows it by 4 px per call.
				if(m_mx<m_mcx-64){
					m_mcx-=4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy-=4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			// The anchor is set after the offset is worked out, so the first touched frame always
			// reads zero.
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		// A physical stick past 0.2 overrides the touch value.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		if(p_PlayKey(0,0,0)!=0){
			// A held key ramps 0.15 per call and reaches full deflection after 7 calls. On release
			// it decays 0.2 per call back to zero. Key input overrides the stick and touch values.
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		// The ramp state is clamped too, so it cannot build up past ±1 while a key is held.
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
}
