/*
 * Runs a whole game app on a fixed frame loop. p_OnCreate sets defaults and loads saved data.
 * p_OnUpdate reads touches and controller keys, then dispatches on m_GameMode to the loader, menu,
 * game, game-over and quit screens. p_OnRender draws what those screens queued. Drawing is
 * deferred: p_DrawImg, p_Rect and p_Oval append 15-float records to m_sprt using the current pen
 * state, p_CLS2D empties the queue when a screen starts, and p_OnRender maps each record from
 * design units to device pixels. The play field lives in m_grid: p_Garden builds it from a seeded
 * random walk and p_Game changes it every frame. Scratch fields such as m_n, m_x, m_y, m_a and m_g
 * are shared by many methods, so a new call placed inside a loop must not touch that loop's
 * counter.
 */
package com.RenveRex.PiABOAD_I15;

/**
 * Overrides c_App's create, update, render, suspend and resume hooks. Nearly all state is kept in
 * flat arrays and int fields indexed by convention.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	/**
	 * Screen selector read by p_OnUpdate: 1 menu, 2 file the last score and then return to the
	 * menu, 4 quit prompt, 10 playing, 11 start a new game.
	 */
	int m_GameMode=0;
	/**
	 * Device size seen last frame. When p_OnRender sees a different size it restarts the loader,
	 * so images are reloaded at the matching asset scale.
	 */
	int m_J_WW=0;
	int m_J_WH=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	/**
	 * Asset scale 1, 2 or 4, chosen from the device size. m_J_RetinaD is its reciprocal, so
	 * higher-resolution images still draw at their design size.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	/**
	 * Images by slot number. m_imgd holds three ints per slot: pixel width, pixel height and frame
	 * count. For a font slot it holds the glyph advance, the line height and 128.
	 */
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	/**
	 * Loader step. While it is above 0, p_OnUpdate runs p_Loader instead of any screen.
	 */
	int m_J_Loader=0;
	int m_GameType=0;
	/**
	 * Menu slide offset. It starts at -32 and rises by one each frame to 0; many menu positions
	 * are offset by multiples of it.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * m_Paused shows the pause panel. m_PausedMove is 1 while the panel opens and -1 while it
	 * closes, and m_PausedIn is its vertical position.
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * Badge flags, packed 32 to a word when saved.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual buttons set and cleared by key letters. Slots 0, 3, 5 and 8 are directions, and 10
	 * to 17 are buttons. p_PlayKey also reads slot 19.
	 */
	int[] m_but=new int[20];
	/**
	 * Saved settings. Slot 5 is the sound mode: 0 off, 1 effects and music, 2 effects only, 3
	 * music only. Slot 14 is the overscan margin.
	 */
	int[] m_Set=new int[25];
	/**
	 * Scores. Indexes 0..29 hold three top-ten tables, one per game type at type*10-10. Indexes
	 * 30..59 hold the matching last-ten lists.
	 */
	int[] m_High=new int[150];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	/**
	 * Maps each of p_PlaySFX's channel slots to an audio channel number; p_OnCreate sets it to the
	 * identity.
	 */
	int[] m_chan=new int[33];
	int m_KeyPadMouse=0;
	/**
	 * Time of the last render, its instant frame rate, and a running average of that rate.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Device pixels per design unit. After p_OnRender runs they are always equal.
	 */
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_r=0;
	/**
	 * 1 for landscape and 0 for portrait, measured in design units.
	 */
	int m_Orientation=0;
	/**
	 * Next free index in m_sprt. Records are 15 floats, so the 37500 floats hold 2500 records.
	 */
	int m_sprtup=0;
	/**
	 * Sprite queue. Per record: 0 image slot or shape marker, 1 and 2 position, 3 rotation, 4 and
	 * 5 scale or size, 6 frame, 7 alpha, 10 to 12 colour, 13 blend.
	 */
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Touch 0 in design units. m_mwx and m_mwy keep last frame's values so movement can be
	 * measured.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	/**
	 * Number of touches down this frame.
	 */
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Per touch slot: down flag and position in design units. The position is -1 while the slot is
	 * up.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Input latches. m_mdis blocks touch actions and m_kdis blocks key actions until everything is
	 * released, so one press acts once.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	/**
	 * Flags that open the credits, options and badge panels. Their slide-in counters are kept
	 * separately.
	 */
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	/**
	 * Pen state copied into each queued record: scale, rotation, colour on a 0..255 scale, alpha
	 * and blend.
	 */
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
	/**
	 * Last channel slot used by p_PlaySFX, cycling through 0..23.
	 */
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Highlighted menu entry: 0 exit (listed only when g_isOuya is 1), 1 to 3 game types, 4
	 * options.
	 */
	int m_MenuSelect=0;
	float m_CogSpin=0.0f;
	float m_MenuPush=0.0f;
	/**
	 * Menu scrolling. The target moves by m_MenuAccel, and m_MenuScroll eases toward the target.
	 */
	float m_MenuScrollAim=0.0f;
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	/**
	 * Entry chosen by key or tap. While it is nonzero, the menu does not auto-select the entry
	 * nearest the anchor.
	 */
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	/**
	 * Scroll offset subtracted from particle positions when they are drawn. It eases toward m_aimx
	 * and m_aimy.
	 */
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	/**
	 * Control direction from -1 to 1 on each axis. m_ControlX2 and m_ControlY2 store the ramped
	 * key input, and m_mcx and m_mcy anchor the on-screen stick.
	 */
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	/**
	 * Shared scratch. p_Garden uses it for the farthest walk distance and then the collectable
	 * frame. p_Game ends each frame with it holding the number of collectables drawn.
	 */
	int m_f=0;
	/**
	 * Grass style 0..13, which picks the grass frame.
	 */
	int m_Grass=0;
	/**
	 * The grid is 32x32 cells of 10 ints each, indexed (y*32+x)*10+field, so 10240 = 32*32*10.
	 * Field 0 starts at 1 and the walk clears it to 0; field 1 holds a tile value.
	 * Each cell is 10 ints at (y*32+x)*10. In slot 0, nonzero means uncut grass, which blocks
	 * enemies and the ball. Slot 1 holds the item frame drawn on top. Only columns 0..20 and rows
	 * 0..12 of the 32x32 layout are used.
	 */
	int[] m_grid=new int[10240];
	/**
	 * Nest cell: the cut cell farthest from the start. Enemies are released here and the exit
	 * opens here.
	 */
	int m_BadX=0;
	int m_BadY=0;
	/**
	 * Enemies still waiting in the nest, and frames left until the next release.
	 */
	int m_BadN=0;
	/**
	 * Player record. 1 and 2 cell, 3 and 4 sub-cell offset, 5 facing (1 right, -1 left), 6 walk
	 * counter, 8 and 9 screen position, 10 holding the ball, 15 last move, 16 aim angle, 18 and 19
	 * ball screen position, 25 state (0 alive, above 0 dying, below 0 leaving).
	 */
	float[] m_plr=new float[512];
	int m_DoorOpen=0;
	int m_DoorSpin=0;
	/**
	 * Intro countdown. It starts at 120 and falls by 2 each frame; enemies, the ball and new steps
	 * wait until it reaches 0.
	 */
	int m_Started=0;
	int m_BadNTick=0;
	/**
	 * Ten enemy records of 10 floats each. 0 active, 1 and 2 cell, 3 and 4 offset, 6 animation, 7
	 * direction (1 up, 2 right, 3 down, 4 left, 0 none), 8 steps left, 9 last direction.
	 */
	float[] m_bad=new float[100];
	int m_Level=0;
	int m_EndofGame=0;
	int m_BallOn=0;
	/**
	 * Random seed for the game. Each level reseeds with it plus the level number.
	 */
	int m_GameSeed=0;
	int m_e=0;
	int m_Lives=0;
	/**
	 * Frames left before the thrower can catch the ball again.
	 */
	int m_BallTick=0;
	/**
	 * Ball cell, per-frame velocity (GX, GY) and sub-cell offset (DX, DY).
	 */
	float m_BallX=0.0f;
	float m_BallY=0.0f;
	float m_BallGX=0.0f;
	float m_BallGY=0.0f;
	float m_BallDX=0.0f;
	float m_BallDY=0.0f;
	int m_i=0;
	/**
	 * Highest usable particle slot, counting 0. 250 means 251 slots.
	 */
	int m_MostParticles=250;
	/**
	 * Particles of 10 floats: 0 kind (0 free), 1 and 2 position, 3 and 4 velocity, 5 rotation, 6
	 * spin, 7 life, 8 ink, 9 frame or shown value.
	 */
	float[] m_Part=new float[5100];
	/**
	 * Collectables picked up in a row, and frames left before the streak resets.
	 */
	int m_Combo=0;
	int m_ComboTick=0;
	int m_p=0;
	int m_ShowScore=0;
	/**
	 * Pause panel key focus: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu=0;
	/**
	 * Game-over banner counter. It rises during the game and falls in the menu.
	 */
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
	/**
	 * The options panel's own latches. The panel holds the global latches on so the screen beneath
	 * ignores input.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	/**
	 * Constructor step in the _new pattern. Runs c_App's setup and returns this so creation can
	 * chain.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads slot t_fi from t_file. For asset scale 2 it adds -hd and for scale 4 it adds -hd2,
	 * then adds .png. The frame size is multiplied by m_J_Retina and stored in m_imgd. For
	 * example, at scale 2 a 16x16 image named gfx loads gfx-hd.png with 32x32 frames.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=null;
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		// m_imgd keeps pixel sizes, not design sizes. p_Button multiplies them by m_J_RetinaD to
		// get back to design units.
		this.m_imgd[t_fi*3]=m_J_Retina*t_width;
		this.m_imgd[(t_fi*3)+1]=m_J_Retina*t_height;
		this.m_imgd[(t_fi*3)+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame font sheet whose cells are always 16x16 times the asset scale. t_fw and
	 * t_fh are stored as the advance and line height that p_Text uses, and the slot becomes the
	 * current font.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[(t_fi*3)+1]=t_fh;
		this.m_imgd[(t_fi*3)+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Resets the clear colour to opaque black and picks the asset scale. It loads only the logo
	 * and font, then sets the loader to step 1 so p_Loader reloads everything else over the next
	 * frames.
	 */
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// The tests run in order, so the larger threshold overrides the smaller. For example,
		// 1280x720 gives scale 4 because 1280 is above 1230.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5f;
		}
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
		// Each block is parsed only when enough fields exist. An empty or short string therefore
		// keeps the defaults that p_OnCreate set.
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
				this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_n].trim());
				// The checksum weights each setting by its index. With only setting 5 at 1, the
				// sum is 5.
				t_sum+=this.m_Set[this.m_n]*this.m_n;
				this.m_n=this.m_n+1;
			}
			this.m_c+=25;
			this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
			this.m_c=this.m_c+1;
			if(t_sum==this.m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// On a mismatch, settings fall back to the same defaults p_OnCreate uses: all zero
			// with sound mode 1.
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
		// These floors apply whether or not the block loaded. Settings 10 and 11 are at least 64,
		// setting 12 becomes 10 when below 8, and the margin becomes 64 when unset.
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
		// Only with g_isOuya at 1 does the saved margin become g_overscan. Otherwise the margin is
		// stored as 1 and the screen uses 0.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			this.m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		if(bb_std_lang.length(t_bits)>this.m_c+8){
			t_sum=0;
			this.m_w=0;
			while(this.m_w<=7){
				this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
				// Each word holds 32 badge flags as bits
				this.m_b=0;
				while(this.m_b<=31){
					// Bit b of word w is badge w*32+b. For example, word 1 with value 5 sets
					// badges 32 and 34.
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
			// A bad badge checksum clears all 256 flags.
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
					// Values come in pairs: top-ten entry h, then last-ten entry h. Top entries
					// are weighted 4+h and last entries 3+g+h, so for g 2 and h 1 the weights are
					// 5 and 6.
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
				// A bad block zeroes only this game type's 20 values; the other tables keep what
				// loaded.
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
		p_Reload();
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		// m_PausedMove -1 together with m_PausedIn -64 is a fully hidden pause panel.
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
		// p_Load must run after the defaults are set, because absent blocks keep these values.
		p_Load();
		this.m_n=0;
		while(this.m_n<=32){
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
		// The guard skips frames under 1 ms, which would divide by zero. A 16 ms frame gives
		// 1000/16 = 62.
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
		}
		// Integer average that weights the old value 9 to 1. From 60 with a new reading of 50 it
		// gives (540+50)/10 = 59.
		this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A rotation or resize reruns the loader so images are reloaded at the right asset scale.
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		// The margin is taken off both sides before the scale is measured.
		this.m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		this.m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
		this.m_r=1;
		if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
			this.m_r=2;
		}
		// These later tests override the first one. The axis with the larger scale wins and keeps
		// its full design size, and the other axis extends or shrinks. With a hypothetical 480x320
		// design on a 1920x1080 device and no margin, 4 beats 3.375, so g_jscrw is 480 and g_jscrh
		// is 1080/4 = 270.
		if(this.m_scaleX>this.m_scaleY){
			this.m_r=1;
		}
		if(this.m_scaleY>this.m_scaleX){
			this.m_r=2;
		}
		if(this.m_r==2){
			this.m_scaleX=this.m_scaleY;
			t_rscaleX=t_rscaleY;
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
		// The vertical margin is the horizontal margin scaled by the device aspect. A margin of 64
		// on 1920x1080 gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Sprite queue: 15 floats per entry; the first is an image index or a rect/ellipse/line marker
		if(this.m_sprtup>0){
			this.m_n=0;
			// The bound stops at the last complete record.
			while(this.m_n<=this.m_sprtup-15){
				bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
				bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
				// Marker -3717 is a rectangle: fields 4 and 5 are its width and height in design
				// units, and its rotation is not used.
				if(this.m_sprt[this.m_n]==-3717.0f){
					bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
				}else{
					if(this.m_sprt[this.m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
					}else{
						if(this.m_sprt[this.m_n]==-3715.0f){
							// Marker -3715 is a line: fields 4 and 5 are its end point, so they
							// get the margin as well.
							bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
						}else{
							// Any other value is an image slot; negative or empty slots are
							// skipped. Scale is multiplied by m_J_RetinaD, so a 2x asset draws at
							// its design size.
							if(this.m_sprt[this.m_n]>-1.0f && this.m_img[(int)(this.m_sprt[this.m_n])]!=null){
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
	@Override
	public final int p_OnUpdate(){
		if(bb_app.g_Millisecs()-this.m_lmsu>0){
			this.m_fpsu=1000/(bb_app.g_Millisecs()-this.m_lmsu);
		}
		this.m_fpsua=(this.m_fpsua*9+this.m_fpsu)/10;
		this.m_lmsu=bb_app.g_Millisecs();
		// Touches in screen units, -1 while a slot is up; the vertical overscan as in p_OnRender.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		this.m_mdAll=0;
		this.m_n=0;
		while(this.m_n<=9){
			this.m_td[this.m_n]=bb_input.g_TouchDown(this.m_n);
			this.m_tx[this.m_n]=-1;
			this.m_ty[this.m_n]=-1;
			if(this.m_td[this.m_n]!=0){
				// Uses the same margin and scale as p_OnRender, so touches line up with queued
				// coordinates. At scale 4 with no margin, device x 400 becomes 100.
				this.m_tx[this.m_n]=(int)((bb_input.g_TouchX(this.m_n)-bb_.g_overscan)/this.m_scaleX);
				this.m_ty[this.m_n]=(int)((bb_input.g_TouchY(this.m_n)-t_o2)/this.m_scaleY);
				this.m_mdAll+=1;
			}
			this.m_n=this.m_n+1;
		}
		this.m_mwx=this.m_mx;
		this.m_mwy=this.m_my;
		// Unlike m_tx, touch 0 is read whether or not it is down.
		this.m_mx=(int)((bb_input.g_TouchX(0)-bb_.g_overscan)/this.m_scaleX);
		this.m_my=(int)((bb_input.g_TouchY(0)-t_o2)/this.m_scaleY);
		// iCade letters: each press letter sets its m_but entry and the matching release letter
		// clears it (stick up, right, down, left, then the eight buttons).
		if(bb_.g_iCadeControls==1){
			String t_press="wdxayhujikol";
			String t_release="eczqtrfnmpgv";
			// The same position picks the m_but slot for a letter from either string. For example,
			// d presses slot 5 and c releases it.
			int[] t_button={0,5,8,3,10,11,12,13,14,15,16,17};
			// Reads until g_GetChar returns 0, so every queued character is handled this frame.
			do{
				this.m_a=bb_input.g_GetChar();
				if(t_press.indexOf(this.m_a)>-1){
					this.m_but[t_button[t_press.indexOf(this.m_a)]]=1;
				}
				if(t_release.indexOf(this.m_a)>-1){
					this.m_but[t_button[t_release.indexOf(this.m_a)]]=0;
				}
			}while(!(this.m_a==0));
		}
		// The latches free once nothing is down, so one press acts once.
		if(this.m_mdAll==0){
			this.m_mdis=0;
		}
		// The key latch frees only when none of these twelve keys is held on any of the four
		// controllers.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(98,1)==0 && p_PlayKeyAll(99,1)==0){
			this.m_kdis=0;
		}
		// While loading, no screen runs. p_Loader loads one asset per frame and draws the waiting
		// screen itself.
		if(this.m_J_Loader>0){
			p_Loader();
			return 0;
		}
		// Mode 11 runs p_LoadGame once, and that switches to mode 10. Mode 2 files the score
		// through p_LoadMenu and then goes back to the menu.
		if(this.m_GameMode==11){
			p_LoadGame();
		}else{
			if(this.m_GameMode==10){
				p_Game();
				p_InGame();
				// The banner runs while the game is ending and switches to mode 2 after 90 frames.
				// In the menu it keeps running until m_Ending fades back to 0.
				if(this.m_EndofGame==1){
					p_GameOver();
				}
			}else{
				if(this.m_GameMode==2){
					p_LoadMenu();
					this.m_GameMode=1;
				}else{
					if(this.m_GameMode==1){
						p_Menu();
						if(this.m_Ending>0){
							p_GameOver();
						}
					}else{
						if(this.m_GameMode==4){
							p_OuyaQuit();
						}
					}
				}
			}
		}
		// The panels slide in and out one step a frame and lie on top of the screen under them.
		if(this.m_CreditsOn==1 && this.m_CreditsIn<30){
			this.m_CreditsIn+=1;
		}
		if(this.m_CreditsOn==0 && this.m_CreditsIn>0){
			this.m_CreditsIn-=1;
		}
		if(this.m_CreditsIn>0){
			p_CreditBox();
		}
		if(this.m_OptionsOn==1 && this.m_OptionsIn<30){
			this.m_OptionsIn+=1;
		}
		if(this.m_OptionsOn==0 && this.m_OptionsIn>0){
			this.m_OptionsIn-=1;
		}
		if(this.m_OptionsIn>0){
			p_OptionBox();
		}
		return 0;
	}
	/**
	 * Turns key-letter mode on (1) or off (0) and sets g_iCadeControls. Turning it off also
	 * releases m_but slots 0..18 so no button stays held. Other values do nothing.
	 */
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
			while(this.m_n<=18){
				this.m_but[this.m_n]=0;
				this.m_n=this.m_n+1;
			}
		}
		return 0;
	}
	
	/**
	 * Writes the format that p_Load reads: 25 settings with their index-weighted sum, 8 badge
	 * words with their plain sum, then for each game type ten top and last score pairs with their
	 * weighted sum. Every field ends in a pipe. The weights must match p_Load exactly, or every
	 * load rejects the block.
	 */
	public final int p_Save()
	{
		String saveString="";
		int saveVal=0;
		m_n=0;
		while(m_n<=24){
			saveString=saveString+String.valueOf(m_Set[m_n])+"|";
			saveVal=saveVal+m_Set[m_n]*m_n;
			m_n+=1;
		}
		saveString=saveString+String.valueOf(saveVal)+"|";
		saveVal=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			for(m_b=0;m_b<=31;m_b+=1){
				// Badge 31 of each word lands in the sign bit, so the word can print as negative.
				// Integer.parseInt reads it back to the same bits.
				m_v=m_v+((m_Badge[m_w*32+m_b] ? 1 : 0)<<m_b);
			}
			saveString=saveString+String.valueOf(m_v)+"|";
			saveVal=saveVal+m_v;
			m_w+=1;
		}
		saveString=saveString+String.valueOf(saveVal)+"|";
		saveVal=0;
		m_g=0;
		while(m_g<=2){
			m_h=0;
			while(m_h<=9){
				saveString=saveString+String.valueOf(m_High[m_g*10+m_h])+"|";
				saveVal=saveVal+m_High[m_g*10+m_h]*(4+m_h);
				saveString=saveString+String.valueOf(m_High[m_g*10+m_h+30])+"|";
				saveVal=saveVal+m_High[m_g*10+m_h+30]*(3+m_g+m_h);
				m_h+=1;
			}
			saveString=saveString+String.valueOf(saveVal)+"|";
			saveVal=0;
			m_g+=1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(saveString);
		}
		bb_app.g_SaveState(saveString);
		return 0;
	}
		
	@Override
	public final int p_OnSuspend()
	{
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			// Half the screen height is where p_PauseMenu stops opening the panel.
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}	
	@Override
	public final int p_OnResume()
	{
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip()
	{
		return 0;
	}
	/**
	 * Stick axis for controller tPlayer. The keyboard-only player (-1) and other negatives read as
	 * centred.
	 */
	public final float p_StickY(int stick,int tPlayer)
	{
		if(tPlayer>-1){
			return bb_input.g_JoyY(stick,tPlayer);
		}else{
			return 0.0f;
		}
	}
	public final float p_StickX(int stick,int tPlayer)
	{
		if(tPlayer>-1){
			return bb_input.g_JoyX(stick,tPlayer);
		}else{
			return 0.0f;
		}
	}
	/**
	 * Returns 1 when logical key key is held for tPlayer, else 0. Keys 0, 3, 5 and 8 are up, left,
	 * right and down; 10 to 15 are buttons; 98 and 99 are back. Each key merges some key codes, a
	 * controller button and an m_but slot. Key-letter mode keeps fewer key codes. tPlayer -1 reads
	 * only the keyboard and m_but. Unlisted keys give 0.
	 */
	public final int p_PlayKey(int key,int analogue,int tPlayer)
	{
		if(tPlayer>-1){
			if(bb_.g_iCadeControls==0){
				if(key==0){
					// && binds tighter than ||, so the stick counts only when analogue is 1, while
					// the other inputs always count.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,tPlayer)!=0 || p_StickY(0,tPlayer)<-0.4f && analogue==1 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,tPlayer)!=0 || p_StickX(0,tPlayer)<-0.4f && analogue==1 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,tPlayer)!=0 || p_StickX(0,tPlayer)>0.4f && analogue==1 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,tPlayer)!=0 || p_StickY(0,tPlayer)>0.4f && analogue==1 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,tPlayer)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,tPlayer)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,tPlayer)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,tPlayer)!=0 || m_but[13]!=0){
						return 1;
					}else{
						return 0;
					}					
				}else if(key==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,tPlayer)!=0 || m_but[14]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,tPlayer)!=0 || m_but[15]!=0){
						return 1;
					}else{
						return 0;
					}	
				}else if(key==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0 || bb_input.g_JoyDown(14,tPlayer)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}else{
							return 0;
						}
					}else if(bb_.g_isOuya==1){
						// With g_isOuya at 1, back accepts fewer inputs, and only key 99 also
						// accepts controller button 7.
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,tPlayer)!=0){
							return 1;
						}else{
							return 0;
						}
					}
				}else if(key==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0 || bb_input.g_JoyDown(14,tPlayer)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}else{
							return 0;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0){
							return 1;
						}else{
							return 0;
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(key==0){
					if(bb_input.g_KeyDown(38)!=0  || bb_input.g_JoyDown(9,tPlayer)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,tPlayer)!=0 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,tPlayer)!=0 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,tPlayer)!=0 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}				
				}else if(key==10){
					if(bb_input.g_KeyDown(32)!=0|| bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,tPlayer)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,tPlayer)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,tPlayer)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					if(bb_input.g_JoyDown(3,tPlayer)!=0 || m_but[13]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==14){
					if(bb_input.g_JoyDown(4,tPlayer)!=0  || m_but[14]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==15){
					if(bb_input.g_JoyDown(5,tPlayer)!=0 || m_but[15]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(14,tPlayer)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					return 0;
				}
			}
		}
		if(tPlayer==-1){//allow player one keyboard play
			if(bb_.g_iCadeControls==0){
				if(key==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
						return 1;
					}else{
						return 0;
					}				
				}else if(key==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}else{
							return 0;
						}
					}else if(bb_.g_isOuya==1){
						return m_but[19];
					}
				}else{
					return 0;
				}
			}
			if(bb_.g_iCadeControls==1){
				if(key==0){
					if(bb_input.g_KeyDown(38)!=0  || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					// Buttons 13 to 15 then come only from key letters.
					return m_but[13];
				}else if(key==14){
					return m_but[14];
				}else if(key==15){
					return m_but[15];
				}else if(key==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					return 0;
				}
			}
		}	
		return 0;
	}	
	/**
	 * Counts how many of controllers 0..3 hold the key; callers treat any nonzero result as
	 * pressed. A keyboard key is seen in each of the four calls, so one held key gives 4.
	 */
	public final int p_PlayKeyAll(int key,int analogue)
	{
		int total=0;
		int player;
		for(player=0;player<=3;player+=1){
			total+=p_PlayKey(key,analogue,player);
		}
		return total;
	}
	/**
	 * Restores the pen state read by p_DrawImg, p_Rect, p_Oval and p_Text: unit scale, no
	 * rotation, opaque white, blend 1.
	 */
	public final int p_ResetDraw()
	{
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a screen's drawing. Sets the clip to the whole screen and takes the clear colour
	 * unless red is -3717 or below. It resets the pen and empties the queue, so anything queued
	 * earlier in the same update is discarded.
	 */
	public final int p_CLS2D(float red,float green,float blue,float alpha)
	{
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(red>-3717.0f){
			m_J_CLS_R=red;
			m_J_CLS_G=green;
			m_J_CLS_B=blue;
			m_J_CLS_A=alpha;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * A sizeY of -3717 or below means uniform scale, so p_SetSize(2,-3717) gives 2 by 2.
	 */
	public final int p_SetSize(float sizeX,float sizeY)
	{
		m_J_Scale_X=sizeX;
		m_J_Scale_Y=sizeX;
		if(sizeY>-3717.0f){
			m_J_Scale_Y=sizeY;
		}
		return 0;
	}
	/**
	 * Queues an image record with the current pen. Once 2499 records are queued, further calls are
	 * dropped. frame picks the animation frame, or the glyph for a font.
	 */
	public final int p_DrawImg(int tex,float x,float y,float frame)
	{
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)tex;
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+6]=frame;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	
	public final int p_Alpha(float a)
	{
		m_J_A=a;
		return 0;
	}
	/**
	 * Sets the pen colour on a 0..255 scale. Alpha changes only when a is above -3717, so passing
	 * -3717 keeps the current alpha.
	 */
	public final int p_SetCol(float r,float g,float b,float a)
	{
		m_J_R=r;
		m_J_G=g;
		m_J_B=b;
		if(a>-3717.0f){
			m_J_A=a;
		}
		return 0;
	}

    /**
     * Queues a filled rectangle with its top-left at t_fx, t_fy in design units. It uses the same
     * cap as p_DrawImg.
     */
    public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
        if(this.m_sprtup<37485){
            this.m_sprt[this.m_sprtup]=-3717.0f;
            this.m_sprt[this.m_sprtup+1]=t_fx;
            this.m_sprt[this.m_sprtup+2]=t_fy;
            this.m_sprt[this.m_sprtup+6]=0.0f;
            this.m_sprt[this.m_sprtup+4]=t_fw;
            this.m_sprt[this.m_sprtup+5]=t_fh;
            this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
            this.m_sprt[this.m_sprtup+7]=this.m_J_A;
            this.m_sprt[this.m_sprtup+10]=this.m_J_R;
            this.m_sprt[this.m_sprtup+11]=this.m_J_G;
            this.m_sprt[this.m_sprtup+12]=this.m_J_B;
            this.m_sprt[this.m_sprtup+13]=(float)this.m_J_Blend;
            this.m_sprtup+=15;
        }
        return 0;
    }

    /**
     * Queues the image, then returns 1, also left in m_o, when any touch is inside its box centred
     * on t_fx, t_fy.
     */
    public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
        this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
        this.m_o=0;
        int t_fn=0;
        while(t_fn<=9){
            // The box is the m_imgd pixel size times m_J_RetinaD times the pen scale. A 64-pixel
            // frame loaded at scale 2 has m_imgd 128, so at pen scale 1.5 it spans 128*0.5*1.5 =
            // 96 units, from t_fx-48 to t_fx+48.
            if(this.m_tx[t_fn]>t_fx-(float)this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f && this.m_tx[t_fn]<(float)this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx && this.m_ty[t_fn]>t_fy-(float)this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f && this.m_ty[t_fn]<(float)this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy){
                if(this.m_mdAll>0){
                    this.m_o=1;
                }
            }
            t_fn+=1;
        }
        return this.m_o;
    }

    /**
     * Plays effect t_fs when sound mode 1 or 2 includes effects. It uses the next of 24 channel
     * slots in turn and stops what that slot was playing, so a 25th overlapping effect cuts off
     * the oldest.
     */
    public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
        if(this.m_Set[5]==1 || this.m_Set[5]==2){
            this.m_LChan=(this.m_LChan+1)%24;
            if(this.m_LChan<0){
                this.m_LChan=0;
            }
            if(this.m_LChan>31){
                this.m_LChan=0;
            }
            bb_audio.g_StopChannel(this.m_chan[this.m_LChan]);
            bb_audio.g_PlaySound(this.m_sfx[t_fs],this.m_chan[this.m_LChan],0);
            bb_audio.g_SetChannelRate(this.m_chan[this.m_LChan],t_fpitch);
            bb_audio.g_SetChannelVolume(this.m_chan[this.m_LChan],t_fvol);
            bb_audio.g_SetChannelPan(this.m_chan[this.m_LChan],t_fpan);
        }
        return 0;
    }

    /**
     * Queues one glyph sprite per character in the current font, turned by the pen rotation. t_fc
     * 0 starts the text at t_fx, 1 centres it and 2 ends it there. t_fcy moves the row by half a
     * line per unit away from 1. A first pass measures the width and a second pass places the
     * glyphs.
     */
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
        String t_ftxt2=" "+t_ftxt;
        int t_fl=0;
        int t_fwt=0;
        int t_fn=0;
        // Covers the added leading space and every character but the last, so N characters measure
        // N advances.
        while(t_fn<=t_ftxt2.length()-2){
            int t_fv=(int)t_ftxt2.charAt(t_fn)-32;
            float t_fw=0.0f;
            if(t_fv==140){
                t_fn+=1;
                t_fw=2.0f;
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            // Adds the advance plus a per-character tweak, times the pen scale, truncated each
            // step. With the 7-wide font at scale 2 and no tweaks, 5 characters measure 70.
            t_fwt=(int)((float)t_fwt+((float)this.m_imgd[this.m_J_Font*3]+t_fw)*this.m_J_Scale_X);
            t_fn+=1;
        }
        float t_fs=t_fcy-1.0f;
        // Start point: back along the text direction by t_fc/2 of the width, and across it by
        // (t_fcy-1)/2 of a line. At rotation 0 with t_fc 1 it is t_fx minus half the width.
        float t_fsx=t_fx+(float)Math.sin((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f)+(float)Math.sin(-this.m_J_Rot*bb_std_lang.D2R)*((float)this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_fs/2.0f);
        float t_fsy=t_fy-(float)Math.cos((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f)-(float)Math.cos(-this.m_J_Rot*bb_std_lang.D2R)*((float)this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_fs/2.0f);
        float t_fxx=t_fsx;
        float t_fyy=t_fsy;
        t_fn=0;
        // This pass includes the leading space, which moves the pen one advance before the first
        // glyph is drawn.
        while(t_fn<=t_ftxt2.length()-1){
            int t_fv2=(int)t_ftxt2.charAt(t_fn)-32;
            float t_fw2=0.0f;
            // Code 172 uses up the next character and maps certain letters to button glyphs 96 to
            // 108, with a wider advance. Other letters keep their raw code.
            if(t_fv2==140){
                t_fn+=1;
                t_fw2=4.0f;
                t_fv2=(int)t_ftxt2.charAt(t_fn);
                if(t_fv2==74){
                    t_fv2=96;
                }else if(t_fv2==75){
                    t_fv2=97;
                }else if(t_fv2==76){
                    t_fv2=98;
                }else if(t_fv2==73){
                    t_fv2=99;
                }else if(t_fv2==85){
                    t_fv2=100;
                    t_fw2=6.0f;
                }else if(t_fv2==79){
                    t_fv2=101;
                    t_fw2=6.0f;
                }else if(t_fv2==81){
                    t_fv2=102;
                }else if(t_fv2==69){
                    t_fv2=103;
                }else if(t_fv2==70){
                    t_fv2=104;
                }else if(t_fv2==87){
                    t_fv2=105;
                }else if(t_fv2==83){
                    t_fv2=106;
                }else if(t_fv2==65){
                    t_fv2=107;
                }else if(t_fv2==68){
                    t_fv2=108;
                }
                // When m_KeyPadMouse is 0, those glyphs come from the set 16 frames further on.
                if(this.m_KeyPadMouse==0){
                    t_fv2+=16;
                }
            }
            if(t_fv2==77 || t_fv2==87){
                t_fw2=2.0f;
            }
            if(t_fv2==45 || t_fv2==55){
                t_fw2=1.0f;
            }
            if(t_fv2==70 || t_fv2==73 || t_fv2==76){
                t_fw2=-3.0f;
            }
            if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
                t_fw2=-1.0f;
            }
            // A backslash followed by n ends the line. Neither character is drawn, the line count
            // rises, and the pen returns to the start point one line lower per break and one
            // advance in.
            if((int)t_ftxt2.charAt(t_fn)==92 && (int)t_ftxt2.charAt(t_fn+1)==110){
                t_fn+=1;
                t_fv2=-32;
                t_fl+=1;
                t_fxx=t_fsx+(float)Math.sin((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3+1]+t_fw2)*this.m_J_Scale_Y*(float)t_fl)+(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3]+t_fw2)*this.m_J_Scale_X);
                t_fyy=t_fsy-(float)Math.cos((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3+1]+t_fw2)*this.m_J_Scale_Y*(float)t_fl);
            }
            // Codes 1 to 127 are drawn. A space (0) and a line break (-32) are not.
            if(t_fv2>0 && t_fv2<128){
                this.p_DrawImg(this.m_J_Font+t_plusfont,t_fxx,t_fyy,t_fv2);
            }
            if(t_fv2>-32){
                t_fxx+=(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3]+t_fw2)*this.m_J_Scale_X);
                t_fyy-=(float)Math.cos((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3]+t_fw2)*this.m_J_Scale_X);
            }
            t_fn+=1;
        }
        return 0;
    }

    /**
     * Right-aligns t_fn in a field t_fd wide, padded with t_ftxt. It builds t_fd+1 copies of the
     * pad, adds the number and keeps the last t_fd characters, so p_rstr(42,8,"0") gives 00000042.
     * It overwrites m_n.
     */
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        this.m_n=1;
        while(this.m_n<=t_fd){
            t_fout+=t_ftxt;
            this.m_n+=1;
        }
        t_fout+=String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }

    /**
     * Stores the negated angle. p_Text works with -m_J_Rot, so the two negations cancel there.
     */
    public final int p_SetRot(float t_fr){
        this.m_J_Rot=-t_fr;
        return 0;
    }
	/**
	 * Menu screen in mode 1. Slides in the art and shows the chosen type's top and last scores in
	 * the right bar. Lays the entries out on a strip that scrolls vertically in landscape and
	 * horizontally in portrait. Handles taps, drags and key navigation; choosing a game type sets
	 * mode 11.
	 */
	public final int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		if(m_MenuIn<0){
			// Adding 0.25 and then truncating toward zero raises a negative value by 1 per frame.
			// For example, -32 becomes (int)-31.75 = -31, so the slide takes 32 frames.
			m_MenuIn=(int)((float)(m_MenuIn)+.25f);
		}
		int t_MenuExit=1;
		if(bb_.g_isOuya==1){
			t_MenuExit=0;
		}
		m_BarWide=140.0f;
		// Outside g_isOuya, back calls bb_std_lang.error. With g_isOuya at 1 it opens the quit
		// prompt in mode 4 instead.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,(bb_.g_jscrh/2.0f+(float)(m_MenuIn*16)),0.0f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(99,((float)(m_MenuIn)*2.0f*10.0f+bb_.g_jscrw*0.4f),bb_.g_jscrh*0.5f,2.0f);
		p_SetSize(3.0f,-3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,(bb_.g_jscrh*0.5f-(float)(m_MenuIn*2*12)),1.0f);
		p_SetSize(1.5f,-3717.0f);
		p_DrawImg(98,bb_.g_jscrw*0.4f,(float)(m_MenuIn*12+96),0.0f);
		p_SetCol(0.0f,0.0f,0.0f,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4),0.0f,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255.0f,255.0f,255.0f,0.75f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,200.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		// Base index into m_High for the selected game type: 0, 10 or 20. Adding 30 later gives
		// the last-ten list.
		m_g=(m_GameType-1)*10;
		if(m_GameType>0){
			// Number of score lines that fit: half the screen minus 90, divided by the scaled line
			// height, kept within 1..10. A 320-high screen with 15-unit lines gives 70/15 = 4.
			m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			m_l=(int)((float)Math.floor((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				// Each score is right-aligned in 11 characters, and each backslash-n becomes a
				// line break in p_Text.
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0){
				if(m_MenuSelect<4 && m_MenuSelect>0){
					p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),60.0f,t_ftxto,0.0f,0.0f,0);
				}
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			m_g=m_g+30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				if(m_MenuSelect<4 && m_MenuSelect>0){
					p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f,0);
				}
			}
		}
		// Keeps the selection within the listed entries: 1..4 normally, 0..4 when g_isOuya is 1.
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>4){
			m_MenuSelect=t_MenuExit;
		}
		if(m_MenuSelect==4){
			m_CogSpin=m_CogSpin+0.5f;
		}
		// m_g is reused here as the spacing between entries, 88 units.
		m_g=88;
		if(m_MenuSelect<4 && m_MenuSelect>0){
			m_GameType=m_MenuSelect;
		}
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		// The scroll eases an eighth of the way to its target each frame. Acceleration shrinks
		// fivefold per frame and snaps to 0 below 3, so a push of 20 adds 20 and then 4.
		m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		if(m_MenuAccel!=0.0f){
			m_MenuAccel*=0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		m_MenuOrientation=1-m_Orientation;
		// When entry 0 is listed, the strip starts one spacing earlier so entry 1 still lands on
		// the anchor, 60% of the way down.
		m_y=(int)(bb_.g_jscrh*0.6f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
		m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
		m_j=m_x;
		// m_j, m_k is the anchor point. The entry nearest to it becomes the selection unless
		// m_MenuFocus holds a chosen entry.
		m_k=(int)(bb_.g_jscrh*0.6f);
		if(m_MenuOrientation==0){
			m_y=(int)(bb_.g_jscrh-96.0f);
			m_x=(int)((bb_.g_jscrw-m_BarWide)*0.5f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
			m_j=(int)((bb_.g_jscrw-m_BarWide)*0.5f);
			m_k=m_y;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_b=0;
		m_c=-1;
		m_d=1024;
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_n=t_MenuExit;
			while(m_n<=4){
				if(m_MenuOrientation==1){
					// Scrolling past either end pulls the target back 8 units per frame and
					// selects the end entry.
					if(m_n==t_MenuExit && (float)(m_y)>bb_.g_jscrh*0.75f){
						m_MenuScrollAim=m_MenuScrollAim-8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==4 && (float)(m_y)<bb_.g_jscrh*0.45f){
						m_MenuScrollAim=m_MenuScrollAim+8.0f;
						m_MenuSelect=m_n;
					}
				}
				if(m_MenuOrientation==0){
					if(m_n==t_MenuExit && (float)(m_x)>(bb_.g_jscrw-m_BarWide)*0.75f){
						m_MenuScrollAim=m_MenuScrollAim-8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==4 && (float)(m_x)<bb_.g_jscrw*0.25f){
						m_MenuScrollAim=m_MenuScrollAim+8.0f;
						m_MenuSelect=m_n;
					}
				}
				p_SetSize(1.0f,-3717.0f);
				if(m_n==m_MenuSelect){
					p_SetSize(1.75f,-3717.0f);
				}
				p_SetRot(0.0f);
				// Distance from the anchor both finds the nearest entry and fades entries further
				// away, down to half alpha at 240 units or more.
				float t_falpha=(float)(Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k))));
				if(t_falpha<(float)(m_d)){
					m_d=(int)(t_falpha);
					m_c=m_n;
				}
				t_falpha/=480.0f;
				if(t_falpha<0.0f){
					t_falpha=0.0f;
				}
				if(t_falpha>0.5f){
					t_falpha=0.5f;
				}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);
				if(m_MenuSelect==m_n){
					p_Alpha(1.0f);
				}
				// Frame n-1 is the entry's icon. The options entry instead draws two
				// counter-rotating cog layers and frame 10 spun by m_CogSpin.
				m_s=m_n-1;
				if(m_n==4){
					p_SetRot(0.0f-m_CogSpin*0.66f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
					p_SetRot(m_CogSpin*0.33f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
					m_s=10;
					p_SetRot(m_CogSpin);
				}
				if(m_n>0){
					m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
				}
				if(m_n==0){
					m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
				}
				// A tap on an unselected entry only selects and centres it. Entry n sits n-1
				// spacings along, so the target becomes minus that.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					m_MenuSelect=m_n;
					m_MenuScrollAim=(float)(0-(m_n-1)*m_g);
					m_MenuAccel=0.0f;
					m_MenuPush=0.0f;
					m_MenuFocus=m_n;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				// The play button is drawn once, beside the selected game entry, and a hit on it
				// adds to the same m_a as a tap on the entry.
				if(m_MenuSelect==m_n && m_n<4 && m_b==0){
					m_b=m_b+1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-(float)(m_MenuIn*4),3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				// A second tap starts that game type with touch control, m_KeyPadMouse 2.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n){
					if(m_MenuSelect<4){
						m_GameType=m_MenuSelect;
						m_GameMode=11;
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_PrimaryController=0;
						m_KeyPadMouse=2;
					}
					if(m_MenuSelect==4){
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_OptionsOn=1;
						m_OptionsSelect=0;
					}
					if(m_MenuSelect==0){
						bb_std_lang.error("");
					}
				}
				if(m_MenuOrientation==1){
					m_y+=m_g;
				}
				if(m_MenuOrientation==0){
					m_x+=m_g;
				}
				m_n=m_n+1;
			}
			// Auto-select by nearness is off while m_MenuFocus is set. Focus clears once the
			// scroll is within 32 units of its target.
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
				m_MenuFocus=0;
			}
		}
		// Up or left moves to the previous entry, and down or right moves to the next. m_kdis
		// limits this to one step per press.
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect=m_MenuSelect-1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=(float)(0-(m_MenuSelect-1)*m_g);
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<4 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect=m_MenuSelect+1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=(float)(0-(m_MenuSelect-1)*m_g);
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0) || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			if(m_MenuSelect==0){
				bb_std_lang.error("");
			}
			if(m_MenuSelect<4 && m_MenuSelect>0){
				m_GameType=m_MenuSelect;
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_PrimaryController=0;
				m_KeyPadMouse=0;
				if(bb_.g_isOuya==1){
					m_KeyPadMouse=1;
				}
				// The controller that pressed confirm becomes primary and switches on button
				// glyphs. The checks run from 3 down to -1, so the lowest wins. A keyboard key
				// counts for every controller, so it reaches the last check and selects keyboard
				// glyphs.
				if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || (p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
					m_PrimaryController=3;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || (p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
					m_PrimaryController=2;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || (p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
					m_PrimaryController=1;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || (p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || (p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=0;
				}
			}
			if(m_MenuSelect==4){
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_OptionsOn=1;
				m_OptionsSelect=0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f,-3717.0f);
		if(m_kdis==0){
			if(p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CreditsOn=1;
			}
		}
		p_SetSize(0.35f,-3717.0f);
		// The logo in the corner opens the credits by touch; button 15 does the same by key.
		if(p_Button(93,bb_.g_jscrw-70.0f,(float)(m_MenuIn*4+32),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		// A drag turns finger movement since last frame, times 1.5, into a push. Beyond 2 units it
		// adds to the acceleration and sets m_mdis to 2, so the drag is not also read as a tap.
		if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			if(m_mdAll>0){
				if(m_MenuOrientation==1){
					m_MenuPush=(float)(m_my-m_mwy)*1.5f;
				}
				if(m_MenuOrientation==0){
					m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
				}
				if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
					m_MenuAccel+=m_MenuPush;
					m_mdis=2;
				}
			}
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Files the last score. If it beats an entry in the type's top ten it goes in there, the lower
	 * entries shift down and the tenth drops off. It is always pushed to the front of the last-ten
	 * list, then everything is saved. A score of 60 into 90, 50, 20 gives 90, 60, 50, 20; a score
	 * equal to an entry goes below it.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n=m_n+1;
		}
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n=m_n-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g+=30;
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n-=1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Quit prompt in mode 4. Button 10 returns to the menu. Buttons 11, 12 or back call
	 * bb_std_lang.error.
	 */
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
		// The character before K and J makes p_Text draw button glyphs instead of those letters.
		p_Text((float)(m_x),(float)(m_y),"Press \u00acK to Quit",1.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to return to the fun!",1.0f,1.0f,0);
		m_y+=20;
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
	/**
	 * Queues an ellipse record, marker -3716, at t_fx, t_fy with sizes t_fw, t_fh in design units.
	 * It uses the same cap as p_Rect.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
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
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Waiting screen: a disc, a band and the logo. With t_fn 1, two rings of 11 dots circle the
	 * centre. With t_fn 0 it shows a start prompt, and a touch in the middle half returns to the
	 * menu and reloads.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				// Dot n sits at angle m_wr+180+16n on a circle a quarter of the smaller side, with
				// alpha n/10, so each trail brightens toward its head. This light ring runs
				// opposite the dark one drawn later.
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
			if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	/**
	 * Builds a direction from -1 to 1 out of three sources, each later one overriding the last.
	 * First, an on-screen stick anchored where a touch lands. Second, controller 0's stick when it
	 * is past 0.2. Third, controller 0's direction keys, ramped up over time.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// Finger offset over 72, so a 72-unit drag is full deflection. Under 0.1 on both
				// axes counts as centred.
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// The anchor trails the finger by 4 units per frame once it is more than 64 units
				// away.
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
			// m_mcx -1 means there is no anchor. The first touch frame puts the anchor under the
			// finger, so that frame gives zero.
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Holding a key ramps 0.15 per frame, reaching full deflection in 7 frames. Releasing
		// eases back 0.2 per frame to 0.
		if(p_PlayKey(0,0,0)!=0){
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
		// Both the outputs and the ramp stores are clamped to -1..1.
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
	/**
	 * Clears m_J_MusicPlaying so p_PlayTune knows nothing is playing.
	 */
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}

    /**
     * Builds a level. Resets player and exit state and reseeds from m_Level plus m_GameSeed, so a
     * given seed always gives the same level. Fills the grid with grass and a border, cuts paths
     * with three random walks from cell 10,10, and puts the nest at the farthest cut cell. Places
     * four collectable blocks and one ball pickup on grass, and sets the enemy count and release
     * gap.
     */
    public final int p_Garden() {
        m_plr[10] = 0.0f;
        m_plr[3] = 0.0f;
        m_plr[4] = 0.0f;
        m_plr[5] = 0.0f;
        m_plr[6] = 0.0f;
        m_plr[7] = 0.0f;
        m_plr[8] = 0.0f;
        m_plr[9] = 0.0f;
        m_plr[25] = 0.0f;
        m_Started = 120;
        m_DoorOpen = 0;
        m_BallOn = 0;
        bb_random.g_Seed = m_Level + m_GameSeed;
        m_n = 0;
        // 101 draws are thrown away after seeding. Changing this count changes every level.
        while (m_n <= 100) {
            m_r = (int) bb_random.g_Rnd2(0.0f, 1.0f);
            m_n++;
        }
        m_Grass = (int) bb_random.g_Rnd2(0.0f, 13.9f);
        m_x = 0;
        while (m_x <= 31) {
            m_y = 0;
            while (m_y <= 31) {
                m_grid[(m_y * 32 + m_x) * 10 + 0] = 1;
                m_grid[(m_y * 32 + m_x) * 10 + 1] = 0;
                // Column 0, row 0, column 20 and row 12 get frame 16 as a border.
                if (m_x == 0 || m_y == 0 || m_x == 20 || m_y == 12) {
                    m_grid[(m_y * 32 + m_x) * 10 + 1] = 16;
                }
                m_grid[(m_y * 32 + m_x) * 10 + 2] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 3] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 4] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 5] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 6] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 7] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 8] = 0;
                m_grid[(m_y * 32 + m_x) * 10 + 9] = 0;
                m_y++;
            }
            m_x++;
        }
        m_f = 0;
        m_m = 0;
        // Three walks, each of 2 to 5 legs, each leg 3 to 6 cells in one direction: 1 up, 2 right,
        // 3 down, 4 left.
        while (m_m <= 2) {
            m_x = 10;
            m_y = 10;
            m_t = (int) bb_random.g_Rnd2(1.0f, 4.9f);
            m_e = 0;
            while (m_e <= m_t) {
                m_d = (int) bb_random.g_Rnd2(1.0f, 4.9f);
                m_l = (int) bb_random.g_Rnd2(3.0f, 6.9f);
                m_n = 1;
                while (m_n <= m_l) {
                    m_grid[(m_y * 32 + m_x) * 10 + 0] = 0;
                    // Manhattan distance from the start. For example, cell 13,7 is 3+3 = 6 away.
                    m_b = bb_math.g_Abs(m_x - 10) + bb_math.g_Abs(m_y - 10);
                    if (m_b > m_f) {
                        m_f = m_b;
                        m_BadX = m_x;
                        m_BadY = m_y;
                    }
                    if (m_d == 1) {
                        m_y--;
                    }
                    if (m_d == 2) {
                        m_x++;
                    }
                    if (m_d == 3) {
                        m_y++;
                    }
                    if (m_d == 4) {
                        m_x--;
                    }
                    // At the border the walker is clamped to 1..19 by 1..11 and picks a new
                    // direction.
                    if (m_x < 1) {
                        m_x = 1;
                        m_d = (int) bb_random.g_Rnd2(1.0f, 4.9f);
                    }
                    if (m_y < 1) {
                        m_y = 1;
                        m_d = (int) bb_random.g_Rnd2(1.0f, 4.9f);
                    }
                    if (m_x > 19) {
                        m_x = 19;
                        m_d = (int) bb_random.g_Rnd2(1.0f, 4.9f);
                    }
                    if (m_y > 11) {
                        m_y = 11;
                        m_d = (int) bb_random.g_Rnd2(1.0f, 4.9f);
                    }
                    m_n += 1;
                }
                m_e += 1;
            }
            m_m += 1;
        }
        // Enemies: 3 at levels 1 and 2, one more every two levels, at most 8. The release gap is
        // 180 minus 10 per level, at least 30, so level 6 gives 5 enemies every 120 frames.
        m_BadN = ((m_Level - 1) / 2) + 3;
        if (m_BadN > 8) {
            m_BadN = 8;
        }
        m_BadNTick = 180 - (m_Level * 10);
        if (m_BadNTick < 30) {
            m_BadNTick = 30;
        }
        // The player starts on cell 10,10, facing right. The walks always cut that cell first.
        m_plr[1] = 10.0f;
        m_plr[2] = 10.0f;
        m_plr[3] = 0.0f;
        m_plr[4] = 0.0f;
        m_plr[5] = 1.0f;
        m_grid[(int) (((m_plr[2] * 32.0f) + m_plr[1]) * 10.0f)] = 0;
        int ey = 0;
        int tx = 0;
        int ty = 0;
        // One collectable frame from 18 to 24 is shared by all four blocks of this level.
        m_f = (int) bb_random.g_Rnd2(1.0f, 7.99f);
        m_n = 1;
        int ex;
        while (m_n <= 4) {
            m_t = 0;
            // Picks a corner from 2..17 by 2..9 and a shape. It retries while any covered cell is
            // cut, already holds an item, or shares a row or column with the player. After 50
            // tries the last pick is kept anyway.
            do {
                m_x = (int) bb_random.g_Rnd2(2.0f, 18);
                m_y = (int) bb_random.g_Rnd2(2.0f, 10);
                m_t++;
                m_r = (int) bb_random.g_Rnd2(1.0f, 8.9f);
                m_c = 1;
                // Shapes add tx columns and ty rows to the corner: 3x2, 2x3, 4x2, 2x4, a 7-cell
                // row, a 7-cell column, or 3x3 (two of the eight picks).
                if (m_r == 1) {
                    tx = 2;
                    ty = 1;
                }
                if (m_r == 2) {
                    tx = 1;
                    ty = 2;
                }
                if (m_r == 3) {
                    tx = 3;
                    ty = 1;
                }
                if (m_r == 4) {
                    tx = 1;
                    ty = 3;
                }
                if (m_r == 5) {
                    tx = 6;
                    ty = 0;
                }
                if (m_r == 6) {
                    tx = 0;
                    ty = 6;
                }
                if (m_r == 7) {
                    tx = 2;
                    ty = 2;
                }
                if (m_r == 8) {
                    tx = 2;
                    ty = 2;
                }
                for (ex = m_x; ex <= m_x + tx; ex++) {
                    for (ey = m_y; ey <= m_y + ty; ey++) {
                        if (m_grid[(((ey * 32) + ex) * 10) + 0] == 0) {
                            m_c = 0;
                        }
                        if (m_grid[(((ey * 32) + ex) * 10) + 1] > 0) {
                            m_c = 0;
                        }
                        if (((float) ex) == m_plr[1] || ((float) ey) == m_plr[2]) {
                            m_c = 0;
                        }
                    }
                }
                if (m_c == 0 && m_t < 50) {
                    m_x = -1;
                    m_y = -1;
                }
            } while (m_x <= 0);
            for (ex = m_x; ex <= m_x + tx; ex++) {
                for (ey = m_y; ey <= m_y + ty; ey++) {
                    m_grid[(((ey * 32) + ex) * 10) + 1] = m_f + 17;
                }
            }
            m_n++;
        }
        m_n = 0;
        while (m_n <= 9) {
            m_bad[(m_n * 10) + 0] = 0.0f;
            m_n++;
        }
        // The ball pickup, frame 10, goes on one grass cell chosen by the same rules.
        m_t = 0;
        do {
            m_x = (int) bb_random.g_Rnd2(2.0f, 18);
            m_y = (int) bb_random.g_Rnd2(2.0f, 10);
            m_t++;
            m_c = 1;
            tx = 0;
            ty = 0;
            for (ex = m_x; ex <= m_x + tx; ex++) {
                for (ey = m_y; ey <= m_y + ty; ey++) {
                    if (m_grid[(((ey * 32) + ex) * 10) + 0] == 0) {
                        m_c = 0;
                    }
                    if (m_grid[(((ey * 32) + ex) * 10) + 1] > 0) {
                        m_c = 0;
                    }
                    if (((float) ex) == m_plr[1] || ((float) ey) == m_plr[2]) {
                        m_c = 0;
                    }
                }
            }
            if (m_c == 0 && m_t < 50) {
                m_x = -1;
                m_y = -1;
            }
        } while (m_x <= 0);
        m_grid[(((m_y * 32) + m_x) * 10) + 1] = 10;
        return 0;
    }

    /**
     * Reads the grass flag of the four cells around the ball into m_u, m_d, m_l and m_r; nonzero
     * means blocked. These shared fields are then used by p_Game's bounce tests.
     */
    public final int p_GetBallPos() {
        m_x = (int) m_BallX;
        m_y = (int) m_BallY;
        m_u = m_grid[((((m_y - 1) * 32) + m_x) * 10) + 0];
        m_d = m_grid[((((m_y + 1) * 32) + m_x) * 10) + 0];
        m_l = m_grid[((((m_y + 0) * 32) + (m_x - 1)) * 10) + 0];
        m_r = m_grid[((((m_y + 0) * 32) + (m_x + 1)) * 10) + 0];
        return 0;
    }

    /**
     * Returns the base index (slot*10) of a free particle slot, or -1 when none is free. Every
     * slot is scanned, so the highest free one is returned.
     */
    public final int p_FreeParticle() {
        int free = -1;
        int slot = 0;
        while (slot <= m_MostParticles) {
            if (m_Part[(slot * 10) + 0] == 0.0f) {
                free = slot * 10;
            }
            slot++;
        }
        return free;
    }

    /**
     * Random whole number from a to b inclusive. b is widened by 0.99 before flooring, so
     * p_Rand(0,255) can give 255.
     */
    public final int p_Rand(float a, float b) {
        return (int) ((float) Math.floor((double) bb_random.g_Rnd2(a, b + 0.99f)));
    }

    // -3717 as way or speed stands for "pick a random value"
    public final int p_ThrowParticle(float x, float y, int kind, int ink, float way, float speed) {
        if (way == -3717.0f) {
            way = bb_random.g_Rnd2(0.0f, 360.0f);
        }
        if (speed == -3717.0f) {
            speed = bb_random.g_Rnd2(3.0f, 8.0f);
        }
        int base = p_FreeParticle();
        if (base > -1) {
            m_Part[base + 0] = (float) kind;
            m_Part[base + 1] = x;
            m_Part[base + 2] = y;
            m_Part[base + 3] = ((float) Math.sin(bb_std_lang.D2R * way)) * speed;
            m_Part[base + 4] = -((float) Math.cos(bb_std_lang.D2R * way)) * speed;
            m_Part[base + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Part[base + 6] = bb_random.g_Rnd2(-8.0f, 8.0f);
            m_Part[base + 7] = bb_random.g_Rnd2(0.7f, 1.3f);
            m_Part[base + 8] = (float) ink;
            m_Part[base + 9] = (float) p_Rand(0.0f, 255.0f);
        }
        return 0;
    }

    /**
     * Places a particle with an explicit velocity. Field 7 gets life+1, so life 0 fades over 100
     * frames. value goes into field 9 as the frame, or as the number shown for kind 99.
     */
    public final int p_AddParticle(int kind, float x, float y, float xs, float ys, int value, int ink, int life) {
        int base = p_FreeParticle();
        if (base > -1) {
            m_Part[base + 0] = (float) kind;
            m_Part[base + 1] = x;
            m_Part[base + 2] = y;
            m_Part[base + 3] = xs;
            m_Part[base + 4] = ys;
            m_Part[base + 5] = (float) p_Rand(0.0f, 360.0f);
            m_Part[base + 6] = bb_random.g_Rnd2(-7.0f, 7.0f);
            m_Part[base + 7] = (float) (life + 1);
            m_Part[base + 8] = (float) ink;
            m_Part[base + 9] = (float) value;
        }
        return 0;
    }

    /**
     * Adds to the score and floats the amount upward as a kind-99 number in ink 3.
     */
    public final int p_Gimme(int amount, float x, float y) {
        m_Score += amount;
        p_AddParticle(99, x, y, 0.0f, -0.25f, amount, 3, 0);
        return 0;
    }

    /**
     * Sets the pen colour from ink 1..9, with any other id giving grey. The colour is multiplied
     * by a and 255 and clamped to 0..255. Ink 2 with a 1 gives 255, 127.5, 25.5; a 0 gives black.
     */
    public final int p_Ink(int id, int a) {
        if (id == 1) {
            m_J_R = 1.0f;
            m_J_G = 0.1f;
            m_J_B = 0.1f;
        } else if (id == 2) {
            m_J_R = 1.0f;
            m_J_G = 0.5f;
            m_J_B = 0.1f;
        } else if (id == 3) {
            m_J_R = 1.0f;
            m_J_G = 1.0f;
            m_J_B = 0.1f;
        } else if (id == 4) {
            m_J_R = 0.1f;
            m_J_G = 1.0f;
            m_J_B = 0.1f;
        } else if (id == 5) {
            m_J_R = 0.1f;
            m_J_G = 1.0f;
            m_J_B = 1.0f;
        } else if (id == 6) {
            m_J_R = 0.1f;
            m_J_G = 0.1f;
            m_J_B = 1.0f;
        } else if (id == 7) {
            m_J_R = 0.5f;
            m_J_G = 0.1f;
            m_J_B = 1.0f;
        } else if (id == 8) {
            m_J_R = 1.0f;
            m_J_G = 0.1f;
            m_J_B = 0.5f;
        } else if (id == 9) {
            m_J_R = 1.0f;
            m_J_G = 1.0f;
            m_J_B = 1.0f;
        } else {
            m_J_R = 0.3f;
            m_J_G = 0.3f;
            m_J_B = 0.3f;
        }
        m_J_R = a * m_J_R * 255.0f;
        m_J_G = a * m_J_G * 255.0f;
        m_J_B = a * m_J_B * 255.0f;
        if (m_J_R < 0.0f) {
            m_J_R = 0.0f;
        }
        if (m_J_R > 255.0f) {
            m_J_R = 255.0f;
        }
        if (m_J_G < 0.0f) {
            m_J_G = 0.0f;
        }
        if (m_J_G > 255.0f) {
            m_J_G = 255.0f;
        }
        if (m_J_B < 0.0f) {
            m_J_B = 0.0f;
        }
        if (m_J_B > 255.0f) {
            m_J_B = 255.0f;
        }
        return 0;
    }

    /**
     * Moves, ages and queues every active particle, offset by the scroll. Kinds 1..9 draw frame
     * field 9 of the parts sheet. Kind 99 draws field 9 as an unrotated number. Kind 2 also slows
     * sideways and falls 0.2 per frame. Life drops 0.01 per frame, and the slot frees once life
     * goes below 0.
     */
    public final int p_DoParticles() {
        p_ResetDraw();
        int slot = 0;
        while (slot <= m_MostParticles) {
            int base = slot * 10;
            if (m_Part[base + 0] > 0.0f) {
                m_Part[base + 1] = m_Part[base + 1] + m_Part[base + 3];
                m_Part[base + 2] = m_Part[base + 2] + m_Part[base + 4];
                m_Part[base + 5] = m_Part[base + 5] + m_Part[base + 6];
                p_SetRot(m_Part[base + 5]);
                if (m_Part[base + 0] == 99.0f) {
                    p_SetRot(0.0f);
                }
                if (m_Part[base + 0] == 2.0f) {
                    m_Part[base + 3] = m_Part[base + 3] * 0.95f;
                    m_Part[base + 4] = m_Part[base + 4] + 0.2f;
                }
                p_Alpha(m_Part[base + 7]);
                // Alpha follows life, capped at 1.
                if (m_Part[base + 7] > 1.0f) {
                    p_Alpha(1.0f);
                }
                p_SetSize(1.0f, -3717.0f);
                m_J_R = 255.0f;
                m_J_G = 255.0f;
                m_J_B = 255.0f;
                p_Ink((int) m_Part[base + 8], 1);
                if (m_Part[base + 0] > 0.0f && m_Part[base + 0] < 10.0f) {
                    p_DrawImg(96, m_Part[base + 1] - m_scrx, m_Part[base + 2] - m_scry, m_Part[base + 9]);
                }
                if (m_Part[base + 0] == 99.0f) {
                    p_Text(m_Part[base + 1] - m_scrx, m_Part[base + 2] - m_scry, String.valueOf((int) m_Part[base + 9]), 1.0f, 1.0f, 0);
                }
                m_Part[base + 7] = m_Part[base + 7] - 0.01f;
                if (m_Part[base + 7] < 0.0f) {
                    m_Part[base + 0] = 0.0f;
                }
            }
            slot++;
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Plays sfx/filename.ogg when sound mode 1 or 3 includes music. Any playing tune stops first,
     * even when the new one is not allowed.
     */
    public final int p_PlayTune(String filename, int loop) {
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic("sfx/" + filename + ".ogg", loop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }
	
	/**
	 * One frame of play. Draws the field, releases and moves enemies, runs the death and exit
	 * sequences, handles the ball, moves the player and mows, then draws particles, score, lives
	 * and the level intro. Order matters: cells are drawn, and collectables counted, before the
	 * player mows this frame.
	 */
	public final int p_Game(){
		p_CLS2D(0.0f,40.0f,0.0f,1.0f);
		// Style 1 moves cell by cell and throws diagonally. The style-2 branches handle free
		// movement aimed by angle.
		int t_ControlStyle=1;
		int t_check=0;
		p_SetCol(255.0f,255.0f,255.0f,0.1f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_ResetDraw();
		m_scrx-=(m_scrx-m_aimx)/8.0f;
		m_scry-=(m_scry-m_aimy)/8.0f;
		p_AnalogueControl();
		p_ResetDraw();
		int t_gw=21;
		int t_gh=13;
		// The tile size is the largest that fits 22 tiles across or 13.5 down.
		float t_fz=bb_.g_jscrw/(float)(t_gw+1);
		if(bb_.g_jscrh/(t_gh+0.5f)<t_fz){
			t_fz=bb_.g_jscrh/(t_gh+0.5f);
		}
		// snap the tile scale to the closest supported size
		float t_fzs=t_fz/16.0f;
		float t_ft=100.0f;
		float t_ft2=1.0f;
		// Each candidate must be strictly closer to replace the last, so ties keep the larger
		// scale. A 20-unit fit gives 1.25, which is equally close to 1.5 and 1, so it snaps to 1.5
		// and 24-unit tiles.
		if(bb_math.g_Abs2(t_fzs-2.0f)<t_ft){
			t_ft2=2.0f;
			t_ft=bb_math.g_Abs2(t_fzs-2.0f);
		}
		if(bb_math.g_Abs2(t_fzs-1.5f)<t_ft){
			t_ft2=1.5f;
			t_ft=bb_math.g_Abs2(t_fzs-1.5f);
		}
		if(bb_math.g_Abs2(t_fzs-1.0f)<t_ft){
			t_ft2=1.0f;
			t_ft=bb_math.g_Abs2(t_fzs-1.0f);
		}
		if(bb_math.g_Abs2(t_fzs-0.5f)<t_ft){
			t_ft2=0.5f;
			t_ft=bb_math.g_Abs2(t_fzs-0.5f);
		}
		t_fzs=t_ft2;
		t_fz=t_fzs*16.0f;
		// Centres the 21x13 grid and leaves 24 units at the top for the score row.
		float t_cx=bb_.g_jscrw/2.0f-(20.0f+0.25f)*(t_fz/2.0f);
		float t_cy=(bb_.g_jscrh-24.0f)/2.0f-(12.0f+0.25f)*(t_fz/2.0f)+24.0f;
		// Last frame's count moves to m_w, and m_f counts again while the cells are drawn.
		m_w=m_f;
		m_f=0;
		p_SetSize(t_fzs,-3717.0f);
		for(m_x=0;m_x<=20;m_x=m_x+1){
			for(m_y=0;m_y<=12;m_y=m_y+1){
				float t_dx=(float)m_x*t_fz+t_cx;
				float t_dy=(float)m_y*t_fz+t_cy;
				int t_ID=(m_y*32+m_x)*10;
				// Grass frame is 240 plus the style, 16 lower for odd styles. Cut cells use frame
				// 208.
				m_s=m_Grass+240;
				if(m_Grass%2==1){
					m_s-=16;
				}
				if(m_grid[t_ID]==0){
					m_s=208;
				}
				p_DrawImg(1,t_dx,t_dy,(float)(m_s));
				m_s=m_grid[t_ID+1];
				if(m_s>0){
					p_DrawImg(1,t_dx,t_dy,(float)(m_s));
				}
				// count the collectables still on the field
				if(m_s>17 && m_s<26){
					m_f+=1;
				}
				if(m_x==m_BadX && m_y==m_BadY){
					if(m_BadN>0){
						p_Alpha(0.5f);
					}
					p_DrawImg(1,t_dx,t_dy-0.2f*t_fz,3.0f);
					// Reaching the nest while the exit is open starts the leaving sequence,
					// m_plr[25] -1.
					if(bb_math.g_Abs2(m_plr[8]-t_dx)<0.5f*t_fz && bb_math.g_Abs2(m_plr[9]-t_dy)<0.5f*t_fz && m_DoorOpen==1 && m_plr[25]==0.0f){
						m_plr[25]=-1.0f;
						p_PlaySFX(6,1.0f,1.0f,0.0f);
						p_StopTune();
					}
					p_Alpha(1.0f);
					if(m_BadN>0){
						p_Text(t_dx,t_dy,String.valueOf(m_BadN),1.0f,1.0f,0);
					}
				}
			}
		}
		// Four letters circle the nest 45 degrees apart, at a radius swinging between 10 and 22
		// units times the tile scale.
		if(m_DoorOpen==1 && m_plr[25]==0.0f){
			float t_dx2=(float)(m_BadX)*t_fz+t_cx;
			float t_dy2=(float)(m_BadY)*t_fz+t_cy;
			for(m_n=0;m_n<=3;m_n=m_n+1){
				m_j=(int)(t_dx2+(float)Math.sin((m_DoorSpin+m_n*45)*bb_std_lang.D2R)*(((float)Math.sin((m_DoorSpin*3+m_n*45)*bb_std_lang.D2R))*6.0f+16.0f)*t_fzs);
				m_k=(int)(t_dy2-(float)Math.cos((m_DoorSpin+m_n*45)*bb_std_lang.D2R)*(((float)Math.sin((m_DoorSpin*3+m_n*45)*bb_std_lang.D2R))*6.0f+16.0f)*t_fzs);
				if(m_n==0){
					p_Text(m_j,m_k,"H",1.0f,1.0f,0);
				}
				if(m_n==1){
					p_Text(m_j,m_k,"O",1.0f,1.0f,0);
				}
				if(m_n==2){
					p_Text(m_j,m_k,"M",1.0f,1.0f,0);
				}
				if(m_n==3){
					p_Text(m_j,m_k,"E",1.0f,1.0f,0);
				}
			}
		}
		// The exit opens once no collectable is left and every enemy has left the nest.
		if(m_f==0 && m_BadN==0 && m_DoorOpen==0){
			p_PlaySFX(4,1.0f,1.0f,0.0f);
			m_DoorOpen=1;
		}
		if(m_Started<1){
			m_BadNTick-=1;
		}
		// release the next enemy from the nest
		if(m_BadNTick<1 && m_BadN>0){
			// Releases fill slots m_BadN*10, so 5 enemies take slots 5, 4, 3, 2 and 1.
			m_bad[m_BadN*10]=1.0f;
			m_bad[m_BadN*10+1]=(float)(m_BadX);
			m_bad[m_BadN*10+2]=(float)(m_BadY);
			m_bad[m_BadN*10+3]=0.0f;
			m_bad[m_BadN*10+4]=0.0f;
			m_bad[m_BadN*10+5]=1.0f;
			m_bad[m_BadN*10+6]=0.0f;
			m_bad[m_BadN*10+7]=0.0f;
			m_bad[m_BadN*10+8]=0.0f;
			m_BadNTick=180-m_Level*10;
			if(m_BadNTick<30){
				m_BadNTick=30;
			}
			m_BadN-=1;
		}
		for(m_n=0;m_n<=9;m_n=m_n+1){
			if(m_bad[m_n*10]>0.0f){
				m_b=m_n*10;
				float t_dx3=(m_bad[m_b+1]+m_bad[m_b+3])*t_fz+t_cx;
				float t_dy3=(m_bad[m_b+2]+m_bad[m_b+4])*t_fz+t_cy;
				m_x=(int)(m_bad[m_b+1]);
				m_y=(int)(m_bad[m_b+2]);
				// Each enemy is clamped to cells 1..19 by 1..11 before its neighbours are read.
				if(m_x<1){
					m_x=1;
					m_bad[m_b+1]=1.0f;
				}
				if(m_y<1){
					m_y=1;
					m_bad[m_b+2]=1.0f;
				}
				if(m_x>19){
					m_x=19;
					m_bad[m_b+1]=19.0f;
				}
				if(m_y>11){
					m_y=11;
					m_bad[m_b+2]=11.0f;
				}
				m_u=m_grid[((m_y-1)*32+m_x)*10];
				m_d=m_grid[((m_y+1)*32+m_x)*10];
				m_l=m_grid[(m_y*32+(m_x-1))*10];
				m_r=m_grid[(m_y*32+(m_x+1))*10];
				// Cells two away count as blocked (1) near the edges, so the long-look rules never
				// read outside the field.
				int t_u2=1;
				int t_d2=1;
				int t_l2=1;
				int t_r2=1;
				if(m_y>2){
					t_u2=m_grid[((m_y-2)*32+m_x)*10];
				}
				if(m_y<10){
					t_d2=m_grid[((m_y+2)*32+m_x)*10];
				}
				if(m_x>2){
					t_l2=m_grid[(m_y*32+(m_x-2))*10];
				}
				if(m_x<18){
					t_r2=m_grid[(m_y*32+(m_x+2))*10];
				}
				// Field 9 remembers the last direction so a new pick does not reverse it. A 2%
				// chance each frame forgets it.
				if(m_bad[m_b+7]>0.0f){
					m_bad[m_b+9]=m_bad[m_b+7];
				}
				if(bb_random.g_Rnd2(0.0f,100.0f)<2.0f){
					m_bad[m_b+9]=0.0f;
				}
				// choose a new direction once the enemy sits on a tile
				if(m_bad[m_b+4]==0.0f && m_bad[m_b+3]==0.0f){
					// When stopped, or when its run is used up, the enemy picks a random
					// direction. A pick that would reverse the last direction keeps that direction
					// instead. Each axis toward the player overrides with 60% chance, and a choice
					// into grass becomes 0.
					if(m_bad[m_b+7]==0.0f || m_bad[m_b+8]<1.0f){
						m_c=(int)(bb_random.g_Rnd2(1.0f,4.9f));
						if(m_c==1 && m_bad[m_b+9]==3.0f){
							m_c=3;
						}
						if(m_c==2 && m_bad[m_b+9]==4.0f){
							m_c=4;
						}
						if(m_c==3 && m_bad[m_b+9]==1.0f){
							m_c=1;
						}
						if(m_c==4 && m_bad[m_b+9]==2.0f){
							m_c=2;
						}
						if(m_bad[m_b+1]<m_plr[1] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=2;
						}
						if(m_bad[m_b+1]>m_plr[1] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=4;
						}
						if(m_bad[m_b+2]<m_plr[2] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=3;
						}
						if(m_bad[m_b+2]>m_plr[2] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=1;
						}
						if(m_grid[(m_y*32+(m_x-1))*10]>0 && m_c==4){
							m_c=0;
						}
						if(m_grid[(m_y*32+(m_x+1))*10]>0 && m_c==2){
							m_c=0;
						}
						if(m_grid[((m_y-1)*32+m_x)*10]>0 && m_c==1){
							m_c=0;
						}
						if(m_grid[((m_y+1)*32+m_x)*10]>0 && m_c==3){
							m_c=0;
						}
						if(m_c>0){
							m_bad[m_b+7]=(float)(m_c);
							m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
						}
					}
					// Open neighbours toward the player are taken with 60% chance, or about 94% (3
					// in 3.2) when the cell beyond is open too, unless that would reverse.
					if(m_u==0 && m_bad[m_b+2]>=m_plr[2] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f && m_bad[m_b+9]!=3.0f){
						m_bad[m_b+7]=1.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_d==0 && m_bad[m_b+2]<=m_plr[2] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f && m_bad[m_b+9]!=1.0f){
						m_bad[m_b+7]=3.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_l==0 && m_bad[m_b+1]>=m_plr[1] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f && m_bad[m_b+9]!=2.0f){
						m_bad[m_b+7]=4.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_r==0 && m_bad[m_b+1]<=m_plr[1] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f && m_bad[m_b+9]!=4.0f){
						m_bad[m_b+7]=2.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_u==0 && t_u2==0 && m_bad[m_b+2]>=m_plr[2] && bb_random.g_Rnd2(0.0f,3.2f)<3.0f && m_bad[m_b+9]!=3.0f){
						m_bad[m_b+7]=1.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_d==0 && t_d2==0 && m_bad[m_b+2]<=m_plr[2] && bb_random.g_Rnd2(0.0f,3.2f)<3.0f && m_bad[m_b+9]!=1.0f){
						m_bad[m_b+7]=3.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_l==0 && t_l2==0 && m_bad[m_b+1]>=m_plr[1] && bb_random.g_Rnd2(0.0f,3.2f)<3.0f && m_bad[m_b+9]!=2.0f){
						m_bad[m_b+7]=4.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
					if(m_r==0 && t_r2==0 && m_bad[m_b+1]<=m_plr[1] && bb_random.g_Rnd2(0.0f,3.2f)<3.0f && m_bad[m_b+9]!=4.0f){
						m_bad[m_b+7]=2.0f;
						m_bad[m_b+8]=bb_random.g_Rnd2(3.0f,8.9f);
					}
				}
				// A direction into grass is cancelled, even in the middle of a run.
				if(m_l>0 && m_bad[m_b+7]==4.0f){
					m_bad[m_b+7]=0.0f;
				}
				if(m_r>0 && m_bad[m_b+7]==2.0f){
					m_bad[m_b+7]=0.0f;
				}
				if(m_u>0 && m_bad[m_b+7]==1.0f){
					m_bad[m_b+7]=0.0f;
				}
				if(m_d>0 && m_bad[m_b+7]==3.0f){
					m_bad[m_b+7]=0.0f;
				}
				// Enemies move 0.07 of a tile per frame, about 15 frames per cell. Each cell step
				// uses up one of field 8's steps.
				t_ft=0.07f;
				if(m_Paused==0 && m_EndofGame==0 && m_plr[25]==0.0f){
					if(m_bad[m_b+7]==1.0f){
						m_bad[m_b+4]=m_bad[m_b+4]-t_ft;
						m_bad[m_b+3]=0.0f;
						if(m_bad[m_b+4]<=-1.0f){
							m_bad[m_b+4]=0.0f;
							m_bad[m_b+2]=m_bad[m_b+2]-1.0f;
							m_bad[m_b+8]=m_bad[m_b+8]-1.0f;
						}
					}
					if(m_bad[m_b+7]==2.0f){
						m_bad[m_b+3]=m_bad[m_b+3]+t_ft;
						m_bad[m_b+4]=0.0f;
						if(m_bad[m_b+3]>=1.0f){
							m_bad[m_b+3]=0.0f;
							m_bad[m_b+1]=m_bad[m_b+1]+1.0f;
							m_bad[m_b+8]=m_bad[m_b+8]-1.0f;
						}
					}
					if(m_bad[m_b+7]==3.0f){
						m_bad[m_b+4]=m_bad[m_b+4]+t_ft;
						m_bad[m_b+3]=0.0f;
						if(m_bad[m_b+4]>=1.0f){
							m_bad[m_b+4]=0.0f;
							m_bad[m_b+2]=m_bad[m_b+2]+1.0f;
							m_bad[m_b+8]=m_bad[m_b+8]-1.0f;
						}
					}
					if(m_bad[m_b+7]==4.0f){
						m_bad[m_b+3]=m_bad[m_b+3]-t_ft;
						m_bad[m_b+4]=0.0f;
						if(m_bad[m_b+3]<=-1.0f){
							m_bad[m_b+3]=0.0f;
							m_bad[m_b+1]=m_bad[m_b+1]-1.0f;
							m_bad[m_b+8]=m_bad[m_b+8]-1.0f;
						}
					}
				}
				// While the player leaves, enemies float upward, faster each frame.
				if(m_plr[25]<0.0f){
					m_bad[m_b+4]=m_bad[m_b+4]-bb_random.g_Rnd2(0.008f,0.018f);
					m_bad[m_b+4]=m_bad[m_b+4]-bb_math.g_Abs2(m_bad[m_b+4])*0.04f;
				}
				m_bad[m_b+6]=m_bad[m_b+6]+bb_random.g_Rnd2(0.5f,2.5f);
				// Animation frames 4..9 come from a counter that rises a random 0.5..2.5 per
				// frame.
				m_s=(int)(m_bad[m_b+6]/4.0f%6.0f);
				p_DrawImg(1,t_dx3,t_dy3,(float)(m_s+4));
				// Contact within 0.4 tile across and 0.6 tile down starts the death sequence.
				if(bb_math.g_Abs2(m_plr[8]-t_dx3)<0.4f*t_fz && bb_math.g_Abs2(m_plr[9]-t_dy3)<0.6f*t_fz && m_plr[25]==0.0f){
					m_plr[25]=1.0f;
					p_PlaySFX(5,1.0f,1.0f,0.0f);
					p_StopTune();
				}
				if(m_BallOn==1 && m_Paused==0 && m_EndofGame==0){
					// A flying ball within one tile removes the enemy, drops the ball and leaves a
					// bonus item, frame 11, on the enemy's cell.
					if(bb_math.g_Abs2(m_plr[18]-t_dx3)<t_fz && bb_math.g_Abs2(m_plr[19]-t_dy3)<t_fz){
						m_bad[m_b]=0.0f;
						m_BallOn=0;
						m_grid[(m_y*32+m_x)*10+1]=11;
						p_PlaySFX(9,1.0f,1.0f,0.0f);
					}
				}
			}
		}
		p_ResetDraw();
		// Walk frames 0..2 advance every 3 counts of m_plr[6].
		m_s=(int)(m_plr[6]/3.0f%3.0f);
		float t_dx4=(m_plr[1]+m_plr[3])*t_fz+t_cx;
		float t_dy4=(m_plr[2]+m_plr[4])*t_fz+t_cy;
		p_SetSize(2.0f*t_fzs,2.0f*t_fzs);
		// Facing left mirrors the sprite with a negative scale.
		if(m_plr[5]==-1.0f){
			p_SetSize(-t_fzs*2.0f,2.0f*t_fzs);
		}
		m_plr[8]=t_dx4;
		m_plr[9]=t_dy4;
		p_SetRot(0.0f);
		// Leaving counts down each frame, and past -99 the next level is built.
		if(m_plr[25]<0.0f){
			m_plr[25]=m_plr[25]-1.0f;
			if(m_plr[25]<-99.0f){
				m_Level+=1;
				p_Garden();
			}
			m_s=12;
		}
		// Dying spins a quarter turn every 12 frames and shrinks. At 100 frames a life is lost;
		// the game then ends, or the same level is rebuilt.
		if(m_plr[25]>0.0f){
			m_plr[25]=m_plr[25]+1.0f;
			p_SetRot((float)Math.floor(m_plr[25]/12.0f)*90.0f);
			if(m_plr[25]<100.0f){
				p_SetSize((2.0f-m_plr[25]/60.0f)*t_fzs,-3717.0f);
			}
			if(m_plr[25]>99.0f){
				m_Lives-=1;
				if(m_Lives==0){
					m_EndofGame=1;
				}
				if(m_Lives>0){
					p_Garden();
				}
			}
		}
		p_DrawImg(1,t_dx4,t_dy4-0.3f*t_fz,(float)(m_s));
		p_SetRot(0.0f);
		// While the player holds the ball, it is drawn at the hand on the side away from the
		// facing.
		if(m_plr[10]==1.0f){
			m_BallOn=0;
		}
		if(m_plr[10]==1.0f && m_plr[5]==-1.0f){
			p_SetSize(0.8f*t_fzs,-3717.0f);
			p_DrawImg(1,0.6f*t_fz+t_dx4,t_dy4-0.6f*t_fz,10.0f);
		}
		if(m_plr[10]==1.0f && m_plr[5]==1.0f){
			p_SetSize(0.8f*t_fzs,-3717.0f);
			p_DrawImg(1,t_dx4-0.6f*t_fz,t_dy4-0.6f*t_fz,10.0f);
		}
		m_a=0;
		// A throw needs buttons 10..12 on controller 0, or a touch within 32 units of the player;
		// only the first six touches count.
		this.m_a+=(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0)?1:0;
		for(m_n=0;m_n<=5;m_n=m_n+1){
			if(m_tx[m_n]>-1){
				if(bb_math.g_Abs2((float)(m_tx[m_n])-m_plr[8])<32.0f && bb_math.g_Abs2((float)(m_ty[m_n])-m_plr[9])<32.0f){
					this.m_a+=1;
				}
			}
		}
		// No throwing while paused, ending, dying or during the intro.
		if(m_Paused!=0 || m_EndofGame!=0 || m_plr[25]>0.0f || m_Started>0){
			this.m_a=0;
		}
		// throw the ball
		if(m_plr[10]==1.0f && this.m_a>0){
			m_BallTick=30;
			m_BallX=m_plr[1];
			m_BallY=m_plr[2];
			// After moving up or left (m_plr[15] 1 or 4) the throw goes up-left. After moving
			// right or down (2 or 3) it goes down-right. Each axis gets a speed of 0.8..1.2.
			if(t_ControlStyle==1){
				if(m_plr[15]==1.0f || m_plr[15]==4.0f){
					m_BallGX=-bb_random.g_Rnd2(0.8f,1.2f);
					m_BallGY=-bb_random.g_Rnd2(0.8f,1.2f);
				}
				if(m_plr[15]==2.0f || m_plr[15]==3.0f){
					m_BallGX=bb_random.g_Rnd2(0.8f,1.2f);
					m_BallGY=bb_random.g_Rnd2(0.8f,1.2f);
				}
			}
			if(t_ControlStyle==2){
				m_r=(int)(bb_random.g_Rnd2(80.0f,120.0f));
				m_BallGX=(float)Math.sin(m_plr[16]*bb_std_lang.D2R)*((float)(m_r)/100.0f);
				m_BallGY=-(float)Math.cos(m_plr[16]*bb_std_lang.D2R)*((float)(m_r)/100.0f);
			}
			m_plr[10]=0.0f;
			m_BallOn=1;
			p_PlaySFX(8,1.0f,1.0f,0.0f);
		}
		p_SetSize(t_fzs,t_fzs);
		if(m_BallOn==1){
			p_SetSize(0.4f*t_fzs,0.4f*t_fzs);
			if(m_BallTick>0){
				m_BallTick-=1;
			}
			m_e=0;
			p_GetBallPos();
			if(m_e==0){
				if(m_Paused==0 && m_EndofGame==0 && m_plr[25]==0.0f && m_Started<1){
					// Velocity builds the sub-cell offset at 0.15 per frame. Past ±0.5 the ball
					// steps one cell and its neighbours are read again, so a speed of 1 steps
					// about every 7 frames.
					m_BallDX+=m_BallGX*0.15f;
					m_BallDY+=m_BallGY*0.15f;
				}
				if(m_BallDX<-0.5f){
					m_BallDX+=1.0f;
					m_BallX-=1.0f;
					p_GetBallPos();
				}
				if(m_BallDX>0.5f){
					m_BallDX-=1.0f;
					m_BallX+=1.0f;
					p_GetBallPos();
				}
				if(m_BallDY<-0.5f){
					m_BallDY+=1.0f;
					m_BallY-=1.0f;
					p_GetBallPos();
				}
				if(m_BallDY>0.5f){
					m_BallDY-=1.0f;
					m_BallY+=1.0f;
					p_GetBallPos();
				}
				// bounce off blocked neighbours
				if(m_l>0 && m_BallDX<-0.25f && m_BallGX<0.0f){
					// A bounce needs the ball to be heading toward a blocked neighbour and past a
					// quarter cell. It reverses that axis at a new random speed.
					m_BallGX=bb_random.g_Rnd2(0.8f,1.2f);
					p_PlaySFX(3,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
				}
				if(m_r>0 && m_BallDX>0.25f && m_BallGX>0.0f){
					m_BallGX=-bb_random.g_Rnd2(0.8f,1.2f);
					p_PlaySFX(3,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
				}
				if(m_u>0 && m_BallDY<-0.25f && m_BallGY<0.0f){
					m_BallGY=bb_random.g_Rnd2(0.8f,1.2f);
					p_PlaySFX(3,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
				}
				if(m_d>0 && m_BallDY>0.25f && m_BallGY>0.0f){
					m_BallGY=-bb_random.g_Rnd2(0.8f,1.2f);
					p_PlaySFX(3,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
				}
			}
			float t_dx5=(m_BallX+m_BallDX)*t_fz+t_cx;
			float t_dy5=(m_BallY+m_BallDY)*t_fz+t_cy;
			m_plr[18]=t_dx5;
			m_plr[19]=t_dy5;
			p_DrawImg(1,t_dx5,t_dy5,10.0f);
			// After the 30-frame guard, the player catches the ball within one tile.
			if(bb_math.g_Abs2(m_plr[8]-t_dx5)<t_fz && bb_math.g_Abs2(m_plr[9]-t_dy5)<t_fz && m_BallTick<1){
				m_BallOn=0;
				m_plr[10]=1.0f;
				p_PlaySFX(7,1.0f,1.0f,0.0f);
			}
		}
		// the player moves slower through uncut grass
		t_ft=0.1f;
		if(m_grid[(int)((m_plr[2]*32.0f+m_plr[1])*10.0f)]>0){
			t_ft=0.07f;
		}
		if(m_Paused==0 && m_EndofGame==0 && m_plr[25]==0.0f){
			// Style 2 moves toward the control angle, enters a neighbour cell when the offset
			// passes half a cell, and aims throws at the nearest diagonal.
			if(t_ControlStyle==2){
				float t_cdist=(float)Math.sqrt(m_ControlX*m_ControlX+m_ControlY*m_ControlY);
				float t_cang=(float)(Math.atan2(m_ControlX,-m_ControlY)*bb_std_lang.R2D);
				if(bb_math.g_Abs2(t_cdist)>0.1f){
					m_plr[16]=(float)Math.floor(t_cang/90.0f)*90.0f+45.0f;
					m_plr[6]=m_plr[6]+t_cdist;
					m_plr[3]=m_plr[3]+(float)Math.sin(bb_std_lang.D2R*t_cang)*t_cdist*t_ft*0.7f;
					m_plr[4]=m_plr[4]-(float)Math.cos(bb_std_lang.D2R*t_cang)*t_cdist*t_ft*0.7f;
				}
				if(bb_math.g_Abs2(t_cdist)<=0.1f){
					m_plr[6]=0.0f;
				}
				if(m_ControlX<-0.1f){
					m_plr[5]=-1.0f;
				}
				if(m_ControlX>0.1f){
					m_plr[5]=1.0f;
				}
				if(m_plr[3]<-0.5f){
					m_i=m_plr[1]>1.0f?1:0;
					if(m_i==1){
						m_plr[3]=m_plr[3]+1.0f;
						m_plr[1]=m_plr[1]-1.0f;
						t_check=1;
					}
					if(m_i==0){
						m_plr[3]=-0.5f;
					}
				}
				if(m_plr[3]>0.5f){
					m_i=m_plr[1]<19?1:0;
					if(m_i==1){
						m_plr[3]=m_plr[3]-1.0f;
						m_plr[1]=m_plr[1]+1.0f;
						t_check=1;
					}
					if(m_i==0){
						m_plr[3]=0.5f;
					}
				}
				if(m_plr[4]<-0.5f){
					m_i=m_plr[2]>1.0f?1:0;
					if(m_i==1){
						m_plr[4]=m_plr[4]+1.0f;
						m_plr[2]=m_plr[2]-1.0f;
						t_check=1;
					}
					if(m_i==0){
						m_plr[4]=-0.5f;
					}
				}
				if(m_plr[4]>0.5f){
					m_i=m_plr[2]<11?1:0;
					if(m_i==1){
						m_plr[4]=m_plr[4]-1.0f;
						m_plr[2]=m_plr[2]+1.0f;
						t_check=1;
					}
					if(m_i==0){
						m_plr[4]=0.5f;
					}
				}
			}
			// A move changes the cell at once, and the offset runs from ±1 back to 0, so the
			// sprite glides in. Moving right sets -1, which reaches 0 in 10 frames at 0.1.
			// m_plr[15] records the move: 1 up, 2 right, 3 down, 4 left.
			if(t_ControlStyle==1){
				if(m_plr[3]<0.0f){
					m_plr[3]=m_plr[3]+t_ft;
					m_plr[6]=m_plr[6]+1.0f;
					// If the control is released while the offset is still past 0.75, the step is
					// undone and the player returns to the previous cell.
					if(m_plr[3]<-0.75f && m_ControlX<0.1f){
						m_plr[3]=0.0f;
						m_plr[1]=m_plr[1]-1.0f;
					}
					if(m_plr[3]>0.0f){
						m_plr[3]=0.0f;
					}
					m_plr[15]=2.0f;
				}
				if(m_plr[3]>0.0f){
					m_plr[6]=m_plr[6]+1.0f;
					m_plr[3]=m_plr[3]-t_ft;
					if(m_plr[3]>0.75f && m_ControlX>-0.1f){
						m_plr[3]=0.0f;
						m_plr[1]=m_plr[1]+1.0f;
					}
					if(m_plr[3]<0.0f){
						m_plr[3]=0.0f;
					}
					m_plr[15]=4.0f;
				}
				if(m_plr[4]<0.0f){
					m_plr[6]=m_plr[6]+1.0f;
					m_plr[4]=m_plr[4]+t_ft;
					if(m_plr[4]<-0.75f && m_ControlY<0.1f){
						m_plr[4]=0.0f;
						m_plr[2]=m_plr[2]-1.0f;
					}
					if(m_plr[4]>0.0f){
						m_plr[4]=0.0f;
					}
					m_plr[15]=3.0f;
				}
				if(m_plr[4]>0.0f){
					m_plr[6]=m_plr[6]+1.0f;
					m_plr[4]=m_plr[4]-t_ft;
					if(m_plr[4]>0.75f && m_ControlY>-0.1f){
						m_plr[4]=0.0f;
						m_plr[2]=m_plr[2]+1.0f;
					}
					if(m_plr[4]<0.0f){
						m_plr[4]=0.0f;
					}
					m_plr[15]=1.0f;
				}
			}
		}
		// A new step starts only from rest, when the control passes 0.4 and the target stays
		// within 1..19 by 1..11. Horizontal is tested first, so a diagonal starts a horizontal
		// step.
		if(t_ControlStyle==1 && m_plr[3]==0.0f && m_plr[4]==0.0f && m_Paused==0 && m_EndofGame==0 && m_plr[25]==0.0f && m_Started<1){
			if(m_ControlX<-0.4f && m_plr[1]>1.0f && m_plr[3]==0.0f && m_plr[4]==0.0f){
				m_plr[3]=1.0f;
				m_plr[1]=m_plr[1]-1.0f;
				m_plr[5]=-1.0f;
			}
			if(m_ControlX>0.4f && m_plr[1]<19 && m_plr[3]==0.0f && m_plr[4]==0.0f){
				m_plr[3]=-1.0f;
				m_plr[1]=m_plr[1]+1.0f;
				m_plr[5]=1.0f;
			}
			if(m_ControlY<-0.4f && m_plr[2]>1.0f && m_plr[4]==0.0f && m_plr[3]==0.0f){
				m_plr[4]=1.0f;
				m_plr[2]=m_plr[2]-1.0f;
			}
			if(m_ControlY>0.4f && m_plr[2]<11 && m_plr[4]==0.0f && m_plr[3]==0.0f){
				m_plr[4]=-1.0f;
				m_plr[2]=m_plr[2]+1.0f;
			}
		}
		// mow the tile under the player and collect what lies on it
		m_d=0;
		if(t_ControlStyle==2 && t_check==1){
			m_d=1;
		}
		// Style 1 mows once the offset is within 0.4 of the cell centre on both axes.
		if(bb_math.g_Abs2(m_plr[3])<0.4f && bb_math.g_Abs2(m_plr[4])<0.4f && t_ControlStyle==1){
			m_d=1;
		}
		if(m_d==1){
			int t_ID=(int)((m_plr[2]*32.0f+m_plr[1])*10.0f);
			if(t_ControlStyle==1){
				m_plr[6]=0.0f;
			}
			// Cutting grass scores 5 and throws three clipping particles.
			if(m_grid[t_ID]>0){
				for(m_g=1;m_g<=3;m_g=m_g+1){
					p_ThrowParticle(m_plr[8],m_plr[9],2,(int)(bb_random.g_Rnd2(1.0f,9.9f)),bb_random.g_Rnd2(-90.0f,90.0f),bb_random.g_Rnd2(0.5f,2.0f));
				}
				m_Score+=5;
			}
			m_grid[t_ID]=0;
			// Collectables, frames 18..25, score 5 times the streak, and the streak lasts 40
			// frames between pickups. The third quick pickup scores 15.
			if(m_grid[t_ID+1]>17 && m_grid[t_ID+1]<26){
				m_grid[t_ID+1]=0;
				m_Combo+=1;
				p_Gimme(m_Combo*5,m_plr[8],m_plr[9]);
				m_ComboTick=40;
				for(m_g=1;m_g<=m_Combo;m_g=m_g+1){
					p_ThrowParticle(m_plr[8],m_plr[9],1,(int)(bb_random.g_Rnd2(1.0f,9.9f)),bb_random.g_Rnd2(-70.0f,70.0f),bb_random.g_Rnd2(0.7f,3.0f));
				}
				// The sound is effect 10 plus the streak, up to 21. After that the pitch rises 5%
				// per step, capped at double.
				m_s=m_Combo+9;
				m_p=100;
				if(m_s>21){
					m_p+=(m_s-21)*5;
					m_s=21;
				}
				if(m_p>200){
					m_p=200;
				}
				p_PlaySFX(m_s,(float)(m_p)/100.0f,1.0f,0.0f);
			}
			// Frame 10 is the ball pickup, worth 5. Frame 11, left by a hit enemy, is worth 100.
			// Either gives the player the ball.
			if(m_grid[t_ID+1]==10 || m_grid[t_ID+1]==11){
				m_v=5;
				if(m_grid[t_ID+1]==11){
					m_v=100;
				}
				p_Gimme(m_v,m_plr[8],m_plr[9]);
				m_grid[t_ID+1]=0;
				m_plr[10]=1.0f;
				p_PlaySFX(7,1.0f,1.0f,0.0f);
			}
		}
		if(m_ComboTick>0){
			m_ComboTick-=1;
		}
		if(m_ComboTick<1){
			m_Combo=0;
		}
		p_DoParticles();
		// The shown score closes a sixth of the gap each frame and snaps within 6. Going from 0 to
		// 60 it shows 10, then 18.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,14.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			m_x=(int)(bb_.g_jscrw*0.5f+128.0f);
			m_y=14;
			p_ResetDraw();
			// Three life icons: frame 13 for lives left and 14 for lives lost.
			for(m_n=1;m_n<=3;m_n=m_n+1){
				m_m=13;
				if(m_n>m_Lives){
					m_m=14;
				}
				p_DrawImg(1,(float)(m_x),(float)(m_y),(float)(m_m));
				m_x=m_x+16;
			}
		}
		// The intro runs 60 frames. The tune starts at 20, a black cover fades, and the level
		// title rises in from below, holds, then rises off on a quadratic path.
		m_DoorSpin=(m_DoorSpin+4)%360;
		if(m_Started>0){
			m_Started-=2;
			if(m_Started<0){
				m_Started=0;
			}
			if(m_Started==20){
				p_PlayTune("Identity",1);
			}
			p_SetCol(0.0f,0.0f,0.0f,(float)(m_Started)/120.0f);
			m_o=(int)(bb_.g_overscan+2.0f);
			p_Rect((float)(-m_o),(float)(-m_o),bb_.g_jscrw+m_o*2,bb_.g_jscrh+m_o*2);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_y=(int)(bb_.g_jscrh/2.0f);
			if(m_Started<20){
				m_y=(int)((float)(m_y)-(float)((m_Started-20)*(m_Started-20)));
			}
			if(m_Started>80){
				m_y=(int)((float)(m_y)+(float)((m_Started-80)*(m_Started-80)));
			}
			p_SetSize(3.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_y),"Level "+String.valueOf(m_Level),1.0f,1.0f,0);
		}
		return 0;
	}
	/**
	 * Returns 1 when any touch is strictly inside a t_fw by t_fh box centred on t_fx, t_fy. Unlike
	 * p_Button, it draws nothing.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Pause panel, run while m_Paused is 1. Darkens the game and slides the panel 24 units per
	 * frame, toward half the screen when opening and above the top when closing. Offers resume in
	 * the centre, quit in the left and options in the right, by touch or by keys moving
	 * m_PausedMenu. Closing clears m_Paused once the panel is above -32.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Darkness follows the panel's position. Halfway down a 320-unit screen gives 160/256 =
		// 0.625.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.80f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && (float)(m_PausedIn)<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,(float)(64+96));
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		// With g_isOuya at 1, buttons 14 and 15 change the margin in steps of 16, kept within
		// 1..96 and applied at once. A touch on the bar sets it to 1 when the margin is 32 or
		// more, and to 96 otherwise.
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717);
			p_Rect((bb_.g_jscrw/2.0f-128.0f),(float)(m_PausedIn-128-26),256.0f,8.0f+1.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The handle moves 2.67 units per margin unit, so 96 lands near the end of the
			// 256-unit bar.
			p_Rect((bb_.g_jscrw/2.0f-128.0f-4.0f)+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-128-30),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-128-30),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),6.0f);
		}
		if(m_PausedMenu==0){
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit ends the game through m_EndofGame and hides the panel at once.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
		}
		if(m_PausedMenu==-1){
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
		}
		if(m_PausedMenu==1){
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		// Back also closes the panel.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Runs after p_Game each frame. Keeps the menu slide reset, and opens the pause panel by back,
	 * by button 13 when g_isOuya is 1, or by the corner button. Runs the panel while paused.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Randomises the stars for the current screen size. A count of 1..499 replaces m_MostStars,
	 * and slots 0 to m_MostStars inclusive are filled.
	 */
	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+0]=p_Rand(0.0f,255.0f);// red of star
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);// x of star
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);// y of star
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);// size of star
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);// current spin/rotation of star
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);// velocity of star spin
		}
		return 0;
	}
	/**
	 * Frees every particle slot. A new count of 1..499 first replaces the cap, which is inclusive.
	 */
	public final int p_ResetParticles(int t_newfigure){
		int t_apart=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10+0]=0.0f;
		}
		return 0;
	}
	/**
	 * Zeroes the first 500 of the 512 player floats.
	 */
	public final int p_ResetPlayers(){
		for(m_n=0;m_n<=499;m_n=m_n+1){
			m_plr[m_n]=0.0f;
		}
		return 0;
	}
	/**
	 * Starts a game and switches to mode 10. Clears pause, score and ending, starts the type's
	 * tune when g_HasMusic is 1, resets stars, particles and players, sets 3 lives and level 1,
	 * and builds the first field.
	 */
	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if(bb_.g_HasMusic==1){
			if(m_GameType==1){
				m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
			}
			if(m_GameType==2){
				m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
			}
			if(m_GameType==3){
				m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
			}
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		for(m_n=1;m_n<=4;m_n=m_n+1){
			m_plr[m_n*100+0]=1.0f;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=bb_.g_jscrh/5.0f*(float)(m_n);
		}
		m_Lives=3;
		m_Level=1;
		// Types 1 and 2 use a fixed seed, so their levels repeat from game to game. Type 3 takes
		// the clock.
		m_GameSeed=m_GameType*12345;
		if(m_GameType==3){
			m_GameSeed=bb_app.g_Millisecs();
		}
		p_Garden();
		return 0;
	}
	/**
	 * Returns the ordinal of the place the score would take in the current type's top ten, or an
	 * empty string. It also leaves the place (1..10, or 0) in m_n, which p_GameOver reads. Ties
	 * count, so a score equal to the third entry gives 3rd.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		if(m_n==1){
			t_fout="1st!";
		}else{
			if(m_n==2){
				t_fout="2nd";
			}else{
				if(m_n==3){
					t_fout="3rd";
				}else{
					if(m_n==4){
						t_fout="4th";
					}else{
						if(m_n==5){
							t_fout="5th";
						}else{
							if(m_n==6){
								t_fout="6th";
							}else{
								if(m_n==7){
									t_fout="7th";
								}else{
									if(m_n==8){
										t_fout="8th";
									}else{
										if(m_n==9){
											t_fout="9th";
										}else{
											if(m_n==10){
												t_fout="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Game-over banner. While m_Ending rises, one per frame in mode 10, it darkens the screen up
	 * to 0.7, slides in bars and words, and shows any highscore place. At 90 it switches to mode
	 * 2, stops music and drops to 75. In the menu it falls 2 per frame, so the fade takes about 38
	 * frames.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.70f){
				t_floaty=0.70f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// The words move 12 units per frame until they are 45% of the way down.
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.50f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y)*2.0f,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.50f);
			p_Rect(bb_.g_jscrw-(float)(m_y)*2.0f,bb_.g_jscrh*0.55f-8.0f,(float)(m_y)*2.0f+1.0f,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
			p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f,0);
			// This call is only for setting m_n; the label itself is fetched again below.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.30f,32.0f);
				p_SetSize(2.0f,-3717);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.50f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Credits panel, drawn while m_CreditsIn is above 0. A grid of square cells fans in from the
	 * centre, with coloured edges and grey insets. It also shows a testcard, scrolling lines from
	 * g_CreditText, and four corner discs with device size and update rate, design size and render
	 * rate, a cog and the logo. A touch or button 10, 11 or 15 closes it.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		// Cells are square, sized by the larger of width/12 and height/12.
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
		// m_p is the number of frames still to open, 30 down to 0. It pushes cells outward by the
		// square of their distance from the centre.
		m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		t_gz=t_gw;
		// Cells grow to full size over the last 20 frames of opening.
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)m_CreditsIn/20.0f);
		}
		float t_dx;
		float t_dy;
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// Offsets below 1 are moved one further out, so the centre column and row travel
				// with the left and top half.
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
					// Edge colours ramp at 512/(cells-2) per cell, clamped to 255. One channel
					// reaches full halfway along while the other starts falling there.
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
		// Credits scroll 0.3 units per frame, or 1.8 with up or down held. Every 16 units the line
		// index advances and the offset wraps.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		float t_fp=0.0f;
		m_n=-3;
		while(m_n<=4){
			// Lines fade with distance from the middle: fully visible within 12 units, gone beyond
			// 52.
			t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// The line index wraps over the text count minus one, and negatives are folded back.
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
		// A touch closes the panel, and the latch keeps that same touch from reopening it.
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
	/**
	 * Returns badge text as name|detail. Only badge 0 has any text; every other number gives an
	 * empty string.
	 */
	public final String p_BadgeID(int t_fn){
		return t_fn==0?"Test Badge|This is a Test Badge which has no purpose.":"";
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Badge panel. The scroll target moves with up and down keys and with drags to the right of
	 * the left edge, never above 0, and the scroll eases a sixth of the way there each frame. Rows
	 * are 72 units apart. A touched icon shows a strip with its large image and detail.
	 */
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
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0){
			if((float)(m_mx)>bb_.g_jscrw*0.12f){
				m_d=m_mwy-m_my;
				m_BadgesAimScr-=(float)(m_d)*1.5f;
			}
		}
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
	/**
	 * Queues the rectangle and returns 1 when a touch is inside it. The hit area is widened by 6
	 * units on the left and top and 12 on the right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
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
	/**
	 * Options panel, drawn while m_OptionsIn is above 0. Shows a back cog, an overscan bar when
	 * g_isOuya is 1, and rows for sound mode, key-letter mode (not on g_isOuya), credits (not
	 * while paused) and quit (g_isOuya only, not while paused). Rows are picked by touch or
	 * direction keys and activated by buttons 10..15. Closing saves.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// Holds the global latches on so the screen beneath ignores input. The panel uses its own
		// latches, which stay set until it is fully open.
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel slides up 24 units for each frame m_OptionsIn is short of 30.
		p_Rect(50.0f,(30-m_OptionsIn)*24+0,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-(m_CogSpin*0.66f));
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*bb_.g_jscrw,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
				m_Omdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]-=16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]+=16;
				m_Okdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
			m_a=1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		// With music available, the sound mode cycles 0, 1, 2, 3. Music stops at 2 and 0 and
		// starts at 1, or at 3 only during a game. Without music the mode toggles between 0 and 1.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
				m_Set[5]+=1;
				m_Set[5]=m_Set[5] % 4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if(m_Set[5]==1 || (m_Set[5]==3 && m_GameMode>9)){
					p_PlayTune("Identity",1);
				}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0){
			m_o+=1;
			m_x=100;
			m_y+=40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f,0);
			}
			// Toggling key-letter mode also releases all 20 virtual buttons.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_n=0;
				while(m_n<=19){
					m_but[m_n]=0;
					m_n+=1;
				}
			}
		}
		if(m_Paused==0){
			m_o+=1;
			m_x=100;
			m_y+=50;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Credits",0.0f,0.0f,0);
			// Credits swaps this panel for the credits panel and saves settings.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_CreditsOn=1;
				m_Okdis=0;
				m_Omdis=0;
				m_OptionsOn=0;
				p_Save();
			}
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			if(m_Orientation==0){
				m_y+=40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// With the back cog selected, button 15, 10 or 11 closes the panel and saves.
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
			m_OptionsSelect-=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// m_o is the last row built this frame, so the selection cannot move past it.
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect+=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The panel's own latches free the same way as the global ones in p_OnUpdate, with buttons
		// 16 and 17 also in the list.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads sfx/NNN.wav with the slot padded to three digits, so slot 7 gives sfx/007.wav and slot
	 * 96 gives sfx/096.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * One loading step per frame. Recomputes the asset scale, loads the asset for step m_J_Loader,
	 * and moves to the next step. At step 35 it sets the loader to 0 so p_OnUpdate runs the
	 * screens again. The waiting screen is drawn at every step.
	 */
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(m_J_Loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
		}else{
			if(m_J_Loader==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
			}else{
				if(m_J_Loader==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
				}else{
					if(m_J_Loader==4){
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						// The jingle plays once per run, so reloads after a resize stay silent.
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(m_J_Loader==5){
							p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}else{
							if(m_J_Loader==6){
								p_LoadFont(90,"fonts/shadow_editundo",7,10);
							}else{
								if(m_J_Loader==7){
									p_LoadSFX(1);
								}else{
									if(m_J_Loader==8){
										p_LoadSFX(95);
									}else{
										if(m_J_Loader==9){
											p_LoadSFX(98);
										}else{
											if(m_J_Loader==10){
												p_LoadSFX(99);
											}else{
												if(m_J_Loader==11){
													p_LoadImg(99,"menu",256,256,4,1);
												}else{
													if(m_J_Loader==12){
														p_LoadImg(98,"logo",256,128,1,1);
													}else{
														if(m_J_Loader==13){
															p_LoadImg(96,"parts",8,8,256,1);
														}else{
															if(m_J_Loader==14){
																p_LoadImg(80,"BadgesA",64,64,64,1);
															}else{
																if(m_J_Loader==15){
																	p_LoadImg(1,"gfx",16,16,256,1);
																}else{
																	if(m_J_Loader==16){
																		p_LoadSFX(2);
																	}else{
																		if(m_J_Loader==17){
																			p_LoadSFX(3);
																			p_LoadSFX(4);
																		}else{
																			if(m_J_Loader==18){
																				p_LoadSFX(5);
																			}else{
																				if(m_J_Loader==19){
																					p_LoadSFX(6);
																				}else{
																					if(m_J_Loader==20){
																						p_LoadSFX(7);
																					}else{
																						if(m_J_Loader==21){
																							p_LoadSFX(8);
																						}else{
																							if(m_J_Loader==22){
																								p_LoadSFX(9);
																							}else{
																								if(m_J_Loader==23){
																									p_LoadSFX(10);
																								}else{
																									if(m_J_Loader==24){
																										p_LoadSFX(11);
																									}else{
																										if(m_J_Loader==25){
																											p_LoadSFX(12);
																										}else{
																											if(m_J_Loader==26){
																												p_LoadSFX(13);
																											}else{
																												if(m_J_Loader==27){
																													p_LoadSFX(14);
																												}else{
																													if(m_J_Loader==28){
																														p_LoadSFX(15);
																													}else{
																														if(m_J_Loader==29){
																															p_LoadSFX(16);
																														}else{
																															if(m_J_Loader==30){
																																p_LoadSFX(17);
																															}else{
																																if(m_J_Loader==31){
																																	p_LoadSFX(18);
																																}else{
																																	if(m_J_Loader==32){
																																		p_LoadSFX(19);
																																	}else{
																																		if(m_J_Loader==33){
																																			p_LoadSFX(20);
																																		}else{
																																			if(m_J_Loader==34){
																																				p_LoadSFX(21);
																																			}else{
																																				m_J_Loader=0;
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Single-touch form of p_Button. Queues the image and tests only touch slot 0 against the same
	 * centred box, returning 1 when it is inside and any touch is down.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return ((((((((((((m_tx[t_fn])>(t_fx-((float)(m_imgd[t_fi*3]))*m_J_RetinaD*m_J_Scale_X*0.5f))?1:0)!=0) && ((m_tx[t_fn])<(t_fx+((float)(m_imgd[t_fi*3]))*m_J_RetinaD*m_J_Scale_X*0.5f))?1:0)!=0) && m_ty[t_fn]>t_fy-((float)(m_imgd[t_fi*3+1]))*m_J_RetinaD*m_J_Scale_Y*0.5f)?1:0)!=0 && m_ty[t_fn]<t_fy+((float)(m_imgd[t_fi*3+1]))*m_J_RetinaD*m_J_Scale_Y*0.5f)?1:0)!=0 && m_mdAll>0)?1:0);
	}
}
