package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle,m_GameMode,m_J_Retina;float m_J_RetinaD;
	int[] m_imgd=new int[300];
	int m_J_Loader,m_Paused,m_n;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_Orientation,m_a;
	int m_mdAll;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis,m_kdis,m_CreditsOn,m_OptionsOn;
	float m_J_Scale_X,m_J_Scale_Y;
	int m_o;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s;
	float m_CogSpin;
	int m_y,m_x,m_OptionsSelect,m_OptionsIn,m_Okdis,m_Omdis;
	/**
	 * Draws the options panel and handles its input for one frame. m_Okdis and m_Omdis latch
	 * keyboard and mouse so that one press acts only once.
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
		m_kdis=1;
		m_mdis=1;
		// While the panel is still sliding in (m_OptionsIn below 30), both latches stay set, so no
		// row reacts to input.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel slides with m_OptionsIn. At 20 it is drawn (30-20)*24 = 240 pixels lower; at
		// 30 it sits at its final place.
		p_Rect(50.0f,(30-m_OptionsIn)*24+0,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		// The back cog slides in from the left: x is 100 at m_OptionsIn 30 and -20 at 20.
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
		// Closing needs both latches free, and it saves the settings.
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
			// The knob tracks m_Set[14] across the 256-pixel bar, since 96*2.67 is about 256.
			p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Shoulder keys move overscan in steps of 16. The clamp below keeps it within 1..96,
			// so 1-16 gives 1 again.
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
			// The global overscan always mirrors the stored setting after the clamp.
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		// The row's hit area spans the screen, leaving a margin of m_x-16 on each side.
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		// Any of keys 10..15 activates the selected row.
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
		// With music, the setting cycles 0 Off, 1 SFX + Music, 2 SFX, 3 Music. Without music it
		// only toggles between 0 and 1.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
				m_Set[5]+=1;
				m_Set[5]=m_Set[5] % 4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				// In mode 3 the tune restarts only when m_GameMode is above 9.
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
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// Clears all 20 button states after switching the control scheme, so no press from
				// the old scheme carries over.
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
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_CreditsOn=1;
				m_Okdis=0;
				m_Omdis=0;
				m_OptionsOn=0;
			}
		}
		// Quit is placed in a right-hand column, 264 pixels from the right edge.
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
		// With the cog selected (row 0), keys 15, 10 or 11 close the panel and save, the same as
		// pressing the cog.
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
		// m_o now holds the last row drawn, so selection stays within 0..m_o.
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect+=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The mouse latch reopens only when no pointer is down.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// The keyboard latch reopens only once none of these keys is held. A key that acts in this
		// menu but is missing from this list reopens the latch while still held, so it fires again
		// every frame.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads sound t_fs from a three-digit zero-padded name: 5 gives "sfx/005.wav", 42 gives
	 * "sfx/042.wav". t_fs must be 0..99 to fit m_sfx.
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
	 * Loads one asset per call, advancing m_J_Loader. Past step 34 it resets to 0 and stays there,
	 * because only positive values advance.
	 */
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Picks the art scale from device size. 800x480 gives 2 (draw at 0.5); anything above 1230
		// on either side gives 4 (draw at 0.25).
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
						// The jingle plays only with the first logo load.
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
	 * Draws image t_fi and returns 1 only while the pointer is down and touch 0 lies strictly
	 * inside the image's scaled box, centred on (t_fx,t_fy).
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// m_imgd holds three ints per image: width at i*3 and height at i*3+1. A 64-wide image at
		// 0.5 retina and scale 1 hits for x within t_fx±16.
		return (int)((((((((((((m_tx[t_fn])>(t_fx-((float)(m_imgd[t_fi*3]))*m_J_RetinaD*m_J_Scale_X*0.5f))?1:0)!=0) && ((m_tx[t_fn])<(t_fx+((float)(m_imgd[t_fi*3]))*m_J_RetinaD*m_J_Scale_X*0.5f))?1:0)!=0) && m_ty[t_fn]>t_fy-((float)(m_imgd[t_fi*3+1]))*m_J_RetinaD*m_J_Scale_Y*0.5f)?1:0)!=0 && m_ty[t_fn]<t_fy+((float)(m_imgd[t_fi*3+1]))*m_J_RetinaD*m_J_Scale_Y*0.5f)?1:0)!=0 && m_mdAll>0)?1:0);
	}
}
