package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int[] m_chan=new int[33];
	int m_KeyPadMouse=0;
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	float m_BarWide=0.0f;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=0.0f;
	float m_MenuPush=0.0f;
	float m_MenuScrollAim=0.0f;
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	int m_f=0;
	int m_Grass=0;
	int[] m_grid=new int[10240];
	int m_BadX=0;
	int m_BadY=0;
	int m_BadN=0;
	float[] m_plr=new float[512];
	int m_DoorOpen=0;
	int m_DoorSpin=0;
	int m_Started=0;
	int m_BadNTick=0;
	float[] m_bad=new float[100];
	int m_Level=0;
	int m_EndofGame=0;
	int m_BallOn=0;
	int m_GameSeed=0;
	int m_e=0;
	int m_Lives=0;
	int m_BallTick=0;
	float m_BallX=0.0f;
	float m_BallY=0.0f;
	float m_BallGX=0.0f;
	float m_BallGY=0.0f;
	float m_BallDX=0.0f;
	float m_BallDY=0.0f;
	int m_i=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_Combo=0;
	int m_ComboTick=0;
	int m_p=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_q=0;
	int m_z=0;
	float m_credscrA=0.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=null;
		// m_imgd keeps 3 ints per slot (width, height, frames), so t_fi must be in the range 0 to
		// 99.
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		this.m_imgd[t_fi*3]=m_J_Retina*t_width;
		this.m_imgd[(t_fi*3)+1]=m_J_Retina*t_height;
		this.m_imgd[(t_fi*3)+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// Fonts load as 128 frames of 16x16 cells at Retina scale, while m_imgd keeps the unscaled
		// glyph size.
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[(t_fi*3)+1]=t_fh;
		this.m_imgd[(t_fi*3)+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5f;
		}
		// This check follows the 630 one so that the larger size wins; m_J_RetinaD is always
		// 1/m_J_Retina.
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			this.m_J_Retina=4;
			this.m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		this.m_J_Loader=1;
		return 0;
	}
	// Saved state is "|"-separated: 25 settings, 8 badge words and 3 highscore tables, each block followed by a checksum.
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		this.m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			this.m_n=0;
			while(this.m_n<=24){
				// Integer.parseInt throws on a non-numeric field, and nothing in this method
				// catches it.
				this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_n].trim());
				// Each setting is weighted by its index, so Set[0] never affects the checksum; for
				// example, Set[1]=3 and Set[2]=5 give 13.
				t_sum+=this.m_Set[this.m_n]*this.m_n;
				this.m_n=this.m_n+1;
			}
			this.m_c+=25;
			this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
			this.m_c=this.m_c+1;
			if(t_sum==this.m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A bad checksum restores the same defaults p_OnCreate sets, with Set[5]=1.
			if(t_sum!=this.m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				this.m_n=0;
				while(this.m_n<=24){
					this.m_Set[this.m_n]=0;
					this.m_n=this.m_n+1;
				}
				this.m_Set[5]=1;
			}
			this.m_v=0;
		}
		// These lower bounds apply even when no settings block was read; Set[12] below 8 becomes
		// 10.
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		if(this.m_Set[12]<8){
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		// Off Ouya the overscan setting is forced to 1 and no overscan is used.
		if(bb_.g_isOuya==0){
			this.m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// The block needs 8 words plus a checksum; m_c advances only past blocks that were read.
		if(bb_std_lang.length(t_bits)>this.m_c+8){
			t_sum=0;
			this.m_w=0;
			while(this.m_w<=7){
				this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
				// Each word holds 32 badge flags as bits
				this.m_b=0;
				while(this.m_b<=31){
					// Bit b of word w is badge w*32+b, so 8 words cover all 256 badges.
					this.m_Badge[this.m_b+this.m_w*32]=(((this.m_v>>this.m_b)&1)!=0);
					this.m_b=this.m_b+1;
				}
				t_sum+=this.m_v;
				this.m_w=this.m_w+1;
			}
			this.m_c+=8;
			this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
			this.m_c=this.m_c+1;
			if(t_sum==this.m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=this.m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				this.m_b=0;
				while(this.m_b<=255){
					this.m_Badge[this.m_b]=false;
					this.m_b=this.m_b+1;
				}
			}
		}
		this.m_g=0;
		while(this.m_g<=2){
			if(bb_std_lang.length(t_bits)>this.m_c+20){
				t_sum=0;
				this.m_h=0;
				while(this.m_h<=9){
					// Each table stores 10 interleaved pairs: the first goes to High[g*10+h] with
					// weight 4+h, the second to High[g*10+h+30] with weight 3+g+h.
					this.m_High[this.m_g*10+this.m_h]=Integer.parseInt(t_bits[this.m_c+this.m_h*2].trim());
					t_sum+=this.m_High[this.m_g*10+this.m_h]*(4+this.m_h);
					this.m_High[this.m_g*10+this.m_h+30]=Integer.parseInt(t_bits[this.m_c+this.m_h*2+1].trim());
					t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(3+this.m_g+this.m_h);
					this.m_h=this.m_h+1;
				}
				this.m_c+=20;
				this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
				this.m_c=this.m_c+1;
				if(t_sum==this.m_v){
					bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Loaded");
				}
				// A bad checksum clears only this table.
				if(t_sum!=this.m_v){
					bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Checksum Invalid");
					this.m_h=0;
					while(this.m_h<=9){
						this.m_High[this.m_g*10+this.m_h]=0;
						this.m_High[this.m_g*10+this.m_h+30]=0;
						this.m_h=this.m_h+1;
					}
				}
			}
			this.m_g=this.m_g+1;
		}
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
		}
		this.m_J_Fullscreen=0;
		this.m_FirstLoad_Jingle=0;
		this.m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			this.m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
		// p_Reload must run first to set m_J_Retina, which every later image load depends on.
		p_Reload();
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		this.m_PausedMove=-1;
		this.m_PausedIn=-64;
		this.m_n=0;
		while(this.m_n<=14){
			this.m_BadgeGet[this.m_n]=0;
			this.m_BadgeTick[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		this.m_n=0;
		while(this.m_n<=127){
			this.m_Badge[this.m_n]=false;
			this.m_n=this.m_n+1;
		}
		this.m_n=0;
		while(this.m_n<=18){
			this.m_but[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		this.m_n=0;
		while(this.m_n<=24){
			this.m_Set[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		this.m_Set[5]=1;
		this.m_n=0;
		while(this.m_n<=30){
			this.m_High[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		// The defaults above stay in place for any block p_Load rejects or cannot find.
		p_Load();
		this.m_n=0;
		while(this.m_n<=32){
			// Each channel starts mapped to itself.
			this.m_chan[this.m_n]=this.m_n;
			this.m_n=this.m_n+1;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(bb_.g_HasMusic==1){
			this.m_MusicPlayer.p_JM_Alive_R();
		}
		if(bb_.g_isOuya==1){
			this.m_KeyPadMouse=1;
		}
		// Skip the rate when no millisecond has passed, to avoid dividing by zero; 16 ms gives 62.
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
		}
		// Integer running average weighted 9 to 1 toward the previous value.
		this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size sets m_J_Loader again.
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		this.m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		this.m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
		this.m_r=1;
		if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
			this.m_r=2;
		}
		// When the scales differ, the larger one is applied to both axes so the aspect ratio is
		// kept.
		if(this.m_scaleX>this.m_scaleY){
			this.m_r=1;
		}
		if(this.m_scaleY>this.m_scaleX){
			this.m_r=2;
		}
		if(this.m_r==2){
			this.m_scaleX=this.m_scaleY;
			t_rscaleX=t_rscaleY;
			// Device size in raw-screen units; for example, a 640x960 device with a 320x480 raw
			// screen and no overscan gives 320x480.
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(this.m_r==1){
			this.m_scaleY=this.m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		// Vertical overscan is scaled by the height/width ratio; for example, overscan 64 on
		// 1920x1080 gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Sprite queue: 15 floats per entry; the first is an image index or a rect/ellipse/line marker
		if(this.m_sprtup>0){
			this.m_n=0;
			// Walk the queue one 15-float entry at a time; m_sprtup counts floats in use, so only
			// whole entries are drawn and the 37500-float array holds at most 2500 entries.
			while(this.m_n<=this.m_sprtup-15){
				bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
				bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
				float t_4=this.m_sprt[this.m_n];
				if(t_4==-3717.0f){
					bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
				}else{
					if(t_4==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
					}else{
						if(t_4==-3715.0f){
							// For lines, offsets 4 and 5 are an end point, so they get the
							// overscan offset too; for rects and ellipses they are a size and do
							// not.
							bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
						}else{
							// An image entry draws only when its index is not negative and that
							// slot is loaded; otherwise it is skipped.
							if(this.m_sprt[this.m_n]>-1.0f && this.m_img[(int)(this.m_sprt[this.m_n])]!=null){
								// Multiplying by m_J_RetinaD cancels the Retina-sized load, so an
								// hd image covers the same screen area as the base one.
								bb_graphics.g_DrawImage2(this.m_img[(int)(this.m_sprt[this.m_n])],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)(this.m_sprt[this.m_n+6]));
							}
						}
					}
				}
				this.m_n+=15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drain pending key characters
			do{
				this.m_a=bb_input.g_GetChar();
			}while(!(this.m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			this.m_n=0;
			// Turning the keyboard off also releases every held button.
			while(this.m_n<=18){
				this.m_but[this.m_n]=0;
				this.m_n=this.m_n+1;
			}
		}
		return 0;
	}
}
