package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_Paused=0;
	int m_n=0;
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_r=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_o=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_u=0;
	int m_Score=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_f=0;
	int m_Grass=0;
	/**
	 * Each cell is 10 ints at (y*32+x)*10. In slot 0, nonzero means uncut grass, which blocks
	 * enemies and the ball. Slot 1 holds the item frame drawn on top. Only columns 0..20 and rows
	 * 0..12 of the 32x32 layout are used.
	 */
	int[] m_grid=new int[10240];
	int m_BadX=0;
	int m_BadY=0;
	int m_BadN=0;
	float[] m_plr=new float[512];
	int m_DoorOpen=0;
	int m_DoorSpin=0;
	int m_Started=0;
	int m_BadNTick=0;
	/**
	 * Ten enemy records of 10 floats each: 0 active, 1-2 tile x and y, 3-4 offsets, 6 animation
	 * counter, 7 direction (1 up, 2 right, 3 down, 4 left, 0 none), 8 steps left, 9 last
	 * direction.
	 */
	float[] m_bad=new float[100];
	int m_Level=0;
	int m_EndofGame=0;
	int m_BallOn=0;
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
	int m_Combo=0;
	int m_ComboTick=0;
	int m_p=0;
	int m_ShowScore=0;
	
	public final int p_Game(){
		p_CLS2D(0.0f,40.0f,0.0f,1.0f);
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
		// Tiles fit 22 columns across or 13.5 rows down, whichever is smaller. For example,
		// 1280x720 gives min(58.2, 53.3) = 53.3 px, a scale of 3.33.
		float t_fz=bb_.g_jscrw/(float)(t_gw+1);
		if(bb_.g_jscrh/(float)(t_gh+0.5f)<t_fz){
			t_fz=bb_.g_jscrh/(float)(t_gh+0.5f);
		}
		// snap the tile scale to the closest supported size
		float t_fzs=t_fz/16.0f;
		float t_ft=100.0f;
		float t_ft2=1.0f;
		// Strict < keeps the earlier, larger candidate on a tie; 3.33 snaps to 2, giving 32 px
		// tiles.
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
			t_ft2=1.5f;
			t_ft=bb_math.g_Abs2(t_fzs-0.5f);
		}
		t_fzs=t_ft2;
		t_fz=t_fzs*16.0f;
		// This centres the field. With 32 px tiles on 1280x720, t_cx = 640-324 = 316 and t_cy =
		// 348-196+24 = 176, leaving 24 px for the score.
		float t_cx=bb_.g_jscrw/2.0f-((float)(20)+0.25f)*(t_fz/2.0f);
		float t_cy=(bb_.g_jscrh-24.0f)/2.0f-((float)(12)+0.25f)*(t_fz/2.0f)+24.0f;
		// m_w keeps last frame's collectable count before m_f is rebuilt.
		m_w=m_f;
		m_f=0;
		p_SetSize(t_fzs,-3717.0f);
		for(m_x=0;m_x<=20;m_x=m_x+1){
			for(m_y=0;m_y<=12;m_y=m_y+1){
				float t_dx=(float)m_x*t_fz+t_cx;
				float t_dy=(float)m_y*t_fz+t_cy;
				int t_ID=(m_y*32+m_x)*10;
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
		if(m_DoorOpen==1 && m_plr[25]==0.0f){
			float t_dx2=(float)(m_BadX)*t_fz+t_cx;
			float t_dy2=(float)(m_BadY)*t_fz+t_cy;
			for(m_n=0;m_n<=3;m_n=m_n+1){
				// The letters orbit 45 degrees apart and make one turn per 90 frames, at a radius
				// of 10 to 22 times the tile scale.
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
		// This uses this frame's count from the draw loop above. The door opens once no
		// collectables remain and every enemy has left the nest.
		if(m_f==0 && m_BadN==0 && m_DoorOpen==0){
			p_PlaySFX(4,1.0f,1.0f,0.0f);
			m_DoorOpen=1;
		}
		// The release timer runs only after the intro has finished.
		if(m_Started<1){
			m_BadNTick-=1;
		}
		// release the next enemy from the nest
		if(m_BadNTick<1 && m_BadN>0){
			// The remaining nest count doubles as the slot index, so releases fill slots BadN down
			// to 1.
			m_bad[m_BadN*10]=1.0f;
			m_bad[m_BadN*10+1]=(float)(m_BadX);
			m_bad[m_BadN*10+2]=(float)(m_BadY);
			m_bad[m_BadN*10+3]=0.0f;
			m_bad[m_BadN*10+4]=0.0f;
			m_bad[m_BadN*10+5]=1.0f;
			m_bad[m_BadN*10+6]=0.0f;
			m_bad[m_BadN*10+7]=0.0f;
			m_bad[m_BadN*10+8]=0.0f;
			// The release interval is 180 frames minus 10 per level, floored at 30 from level 15.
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
				// Clamping to 1..19 and 1..11 keeps the one-step neighbour reads inside the field.
				// Two-step reads are guarded and count as blocked (1) near the edge.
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
				if(m_bad[m_b+7]>0.0f){
					m_bad[m_b+9]=m_bad[m_b+7];
				}
				if(bb_random.g_Rnd2(0.0f,100.0f)<2.0f){
					m_bad[m_b+9]=0.0f;
				}
				// choose a new direction once the enemy sits on a tile
				if(m_bad[m_b+4]==0.0f && m_bad[m_b+3]==0.0f){
					if(m_bad[m_b+7]==0.0f || m_bad[m_b+8]<1.0f){
						m_c=(int)(bb_random.g_Rnd2(1.0f,4.9f));
						// A pick that would reverse the last direction is replaced by that last
						// direction.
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
						// Each chase override wins 3 times in 5. Later checks override earlier
						// ones, so vertical chasing takes priority.
						if(m_bad[m_b+1]<m_plr[1] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=2;
						}
						if(m_bad[m_b+1]>m_plr[1] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=3;
						}
						if(m_bad[m_b+2]<m_plr[2] && bb_random.g_Rnd2(0.0f,5.0f)<3.0f){
							m_c=4;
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
					// The range 0..3.2 passes about 94% of the time, so an open two-tile run
					// toward the player almost always wins.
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
				// Enemies move 0.07 tile a frame, so a step takes 15 frames, and each finished
				// step uses up one from field 8.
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
				// While the player leaves, enemies float upward with growing speed.
				if(m_plr[25]<0.0f){
					m_bad[m_b+4]=m_bad[m_b+4]-bb_random.g_Rnd2(0.008f,0.018f);
					m_bad[m_b+4]=m_bad[m_b+4]-bb_math.g_Abs2(m_bad[m_b+4])*0.04f;
				}
				m_bad[m_b+6]=m_bad[m_b+6]+bb_random.g_Rnd2(0.5f,2.5f);
				// Field 6 grows 0.5 to 2.5 a frame, cycling frames 4..9 at an uneven rate.
				m_s=(int)(m_bad[m_b+6]/4.0f%6.0f);
				p_DrawImg(1,t_dx3,t_dy3,(float)(m_s+4));
				if(bb_math.g_Abs2(m_plr[8]-t_dx3)<0.4f*t_fz && bb_math.g_Abs2(m_plr[9]-t_dy3)<0.6f*t_fz && m_plr[25]==0.0f){
					m_plr[25]=1.0f;
					p_PlaySFX(5,1.0f,1.0f,0.0f);
					p_StopTune();
				}
				if(m_BallOn==1 && m_Paused==0 && m_EndofGame==0){
					if(bb_math.g_Abs2(m_plr[18]-t_dx3)<t_fz && bb_math.g_Abs2(m_plr[19]-t_dy3)<t_fz){
						m_bad[m_b]=0.0f;
						m_BallOn=0;
						// A ball hit leaves item 11 on the enemy's tile. When picked up it is
						// worth 100 points, against 5 for item 10.
						m_grid[(m_y*32+m_x)*10+1]=11;
						p_PlaySFX(9,1.0f,1.0f,0.0f);
					}
				}
			}
		}
		p_ResetDraw();
		m_s=(int)(m_plr[6]/3.0f%3.0f);
		float t_dx4=(m_plr[1]+m_plr[3])*t_fz+t_cx;
		float t_dy4=(m_plr[2]+m_plr[4])*t_fz+t_cy;
		p_SetSize(2.0f*t_fzs,2.0f*t_fzs);
		if(m_plr[5]==-1.0f){
			p_SetSize(-t_fzs*2.0f,2.0f*t_fzs);
		}
		// This screen position is read near the top of the next frame by the door and enemy touch
		// tests, so those tests use the player's position from the previous frame.
		m_plr[8]=t_dx4;
		m_plr[9]=t_dy4;
		p_SetRot(0.0f);
		// plr[25] is 0 while active. Negative values count the door exit down, and the next level
		// starts below -99. Positive values count the death spin up: it turns 90 degrees every 12
		// frames, and the scale 2-t/60 shrinks the sprite to one tile at t=60.
		if(m_plr[25]<0.0f){
			m_plr[25]=m_plr[25]-1.0f;
			if(m_plr[25]<-99.0f){
				m_Level+=1;
				p_Garden();
			}
			m_s=12;
		}
		if(m_plr[25]>0.0f){
			m_plr[25]=m_plr[25]+1.0f;
			p_SetRot((float)Math.floor(m_plr[25]/12.0f)*90.0f);
			if(m_plr[25]<100.0f){
				p_SetSize((2.0f-m_plr[25]/60.0f)*t_fzs,-3717.0f);
			}
			if(m_plr[25]>99.0f){
				m_Lives-=1;
				// The level restarts only while lives remain; at zero the game ends instead.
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
		// Keys 10 to 12, or a touch within 32 px of the player, count as a throw. -1 means no
		// touch, and only slots 0..5 are read.
		this.m_a+=(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0)?1:0;
		for(m_n=0;m_n<=5;m_n=m_n+1){
			if(m_tx[m_n]>-1){
				if(bb_math.g_Abs2((float)(m_tx[m_n])-m_plr[8])<32.0f && bb_math.g_Abs2((float)(m_ty[m_n])-m_plr[9])<32.0f){
					this.m_a+=1;
				}
			}
		}
		if(m_Paused!=0 || m_EndofGame!=0 || m_plr[25]>0.0f || m_Started>0){
			this.m_a=0;
		}
		// throw the ball
		if(m_plr[10]==1.0f && this.m_a>0){
			// The thrower cannot catch the ball back for 30 frames.
			m_BallTick=30;
			m_BallX=m_plr[1];
			m_BallY=m_plr[2];
			if(t_ControlStyle==1){
				// plr[15] comes from the last slide: 1 up, 2 right, 3 down, 4 left. Up or left
				// throws up-left, right or down throws down-right, with 0.8 to 1.2 on each axis.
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
			// m_e is cleared before p_GetBallPos, and the ball only moves and bounces while m_e
			// stays 0.
			m_e=0;
			p_GetBallPos();
			if(m_e==0){
				if(m_Paused==0 && m_EndofGame==0 && m_plr[25]==0.0f && m_Started<1){
					m_BallDX+=m_BallGX*0.15f;
					m_BallDY+=m_BallGY*0.15f;
				}
				// Crossing half a tile moves the whole-tile coordinate, which keeps DX and DY near
				// -0.5..0.5.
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
			// Enemy ball-hit tests early in the next frame compare against this stored position.
			m_plr[18]=t_dx5;
			m_plr[19]=t_dy5;
			p_DrawImg(1,t_dx5,t_dy5,10.0f);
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
			if(t_ControlStyle==1){
				// A move has already shifted the tile and set the offset to ±1. The offset slides
				// back to 0 by t_ft a frame, and plr[15] records the direction.
				if(m_plr[3]<0.0f){
					m_plr[3]=m_plr[3]+t_ft;
					m_plr[6]=m_plr[6]+1.0f;
					// While under a quarter of the step is done and the stick no longer points
					// that way, the step is undone.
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
		if(t_ControlStyle==1 && m_plr[3]==0.0f && m_plr[4]==0.0f && m_Paused==0 && m_EndofGame==0 && m_plr[25]==0.0f && m_Started<1){
			// Moves start only from rest and stay within columns 1..19 and rows 1..11.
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
		// The cell is cut once the slide is within 0.4 of the new tile, before the player fully
		// arrives.
		if(bb_math.g_Abs2(m_plr[3])<0.4f && bb_math.g_Abs2(m_plr[4])<0.4f && t_ControlStyle==1){
			m_d=1;
		}
		if(m_d==1){
			int t_ID=(int)((m_plr[2]*32.0f+m_plr[1])*10.0f);
			if(t_ControlStyle==1){
				m_plr[6]=0.0f;
			}
			if(m_grid[t_ID]>0){
				for(m_g=1;m_g<=3;m_g=m_g+1){
					p_ThrowParticle(m_plr[8],m_plr[9],2,(int)(bb_random.g_Rnd2(1.0f,9.9f)),bb_random.g_Rnd2(-90.0f,90.0f),bb_random.g_Rnd2(0.5f,2.0f));
				}
				m_Score+=5;
			}
			m_grid[t_ID]=0;
			if(m_grid[t_ID+1]>17 && m_grid[t_ID+1]<26){
				m_grid[t_ID+1]=0;
				m_Combo+=1;
				p_Gimme(m_Combo*5,m_plr[8],m_plr[9]);
				// Another collectable within 40 frames extends the combo; otherwise it resets.
				m_ComboTick=40;
				for(m_g=1;m_g<=m_Combo;m_g=m_g+1){
					p_ThrowParticle(m_plr[8],m_plr[9],1,(int)(bb_random.g_Rnd2(1.0f,9.9f)),bb_random.g_Rnd2(-70.0f,70.0f),bb_random.g_Rnd2(0.7f,3.0f));
				}
				// The sound id is Combo+9, capped at 21. Past the cap, pitch rises 5% a step up to
				// double: Combo 15 gives id 21 at 1.15, and Combo 32 gives 2.0.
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
		// Integer division stalls once the gap is under 6, so the snap below finishes the count.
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
			// Frame 13 shows a remaining life and 14 a lost one.
			for(m_n=1;m_n<=3;m_n=m_n+1){
				m_m=13;
				if(m_n>m_Lives){
					m_m=14;
				}
				p_DrawImg(1,(float)(m_x),(float)(m_y),(float)(m_m));
				m_x=m_x+16;
			}
		}
		m_DoorSpin=(m_DoorSpin+4)%360;
		if(m_Started>0){
			m_Started-=2;
			if(m_Started<0){
				m_Started=0;
			}
			// m_Started steps by 2, so it hits 20 only from an even start value.
			if(m_Started==20){
				p_PlayTune("Identity",1);
			}
			// The overlay alpha is Started/120. The banner drops in above 80 and rises out below
			// 20, offset by the squared distance, e.g. 400 px at 100.
			p_SetCol(0.0f,0.0f,0.0f,(float)(m_Started)/120.0f);
			m_o=(int)(bb_.g_overscan+2.0f);
			p_Rect((float)(-m_o),(float)(-m_o),(float)(bb_.g_jscrw+m_o*2),(float)(bb_.g_jscrh+m_o*2));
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
}
