package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_c=0;
	int m_b=0;
	int m_g=0;
	int m_KeyPadMouse=0;
	int m_Orientation=0;
	int m_a=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_Y=.0f;
	float m_BarWide=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=.0f;
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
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
	public final int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		if(m_MenuIn<0){
			// Truncation toward zero makes a negative m_MenuIn rise by one per frame, e.g. -5+0.25
			// gives -4, until it reaches 0.
			m_MenuIn=(int)((float)(m_MenuIn)+.25f);
		}
		int t_MenuExit=1;
		if(bb_.g_isOuya==1){
			t_MenuExit=0;
		}
		m_BarWide=140.0f;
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
		p_DrawImg(99,((float)((float)(m_MenuIn)*2.0f*10.0f)+bb_.g_jscrw*0.4f),bb_.g_jscrh*0.5f,2.0f);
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
		m_g=(m_GameType-1)*10;
		if(m_GameType>0){
			m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			// Rows that fit in the space above mid-screen; with jscrh 480 and 24-pixel lines,
			// 150/24 gives 6. m_t must be nonzero. The clamp keeps it within the ten entries per
			// block.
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
				// The separator is a backslash followed by n, not a newline character.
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
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>4){
			m_MenuSelect=t_MenuExit;
		}
		if(m_MenuSelect==4){
			m_CogSpin=m_CogSpin+0.5f;
		}
		// From here m_g is the spacing between menu items in pixels; an aim of -(n-1)*88 brings
		// item n to the centre point.
		m_g=88;
		if(m_MenuSelect<4 && m_MenuSelect>t_MenuExit){
			m_GameType=m_MenuSelect;
		}
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
		// The scroll closes one eighth of its remaining distance to the aim each frame.
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		if(m_MenuAccel!=0.0f){
			// A fling fades fast: a push of 20 becomes 4, then 0.8, which is zeroed below.
			m_MenuAccel*=0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		m_MenuOrientation=1-m_Orientation;
		// When item 0 is shown, the list shifts back one spacing so item 1 keeps its place.
		m_y=(int)(bb_.g_jscrh*0.6f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
		m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
		m_j=m_x;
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
		// Start of a nearest-item search; m_c ends as the item closest to the centre point (m_j,
		// m_k).
		m_d=1024;
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_n=t_MenuExit;
			while(m_n<=4){
				if(m_MenuOrientation==1){
					// Nudge the aim back when the first or last item drifts too far, keeping the
					// list in range.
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
				float t_falpha=(float)(Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k))));
				if((float)(t_falpha)<(float)(m_d)){
					m_d=(int)(t_falpha);
					m_c=m_n;
				}
				// Distance over 480, capped at 0.5, so unselected items never fade below half
				// alpha.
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
				// Buttons only react while m_mdis and m_kdis are 0; each action sets them so
				// nothing else fires on the same press.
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
				if(m_MenuSelect==m_n && m_n<4 && m_b==0){
					m_b=m_b+1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,(float)(bb_.g_jscrh-48.0f-(float)(m_MenuIn*4)),3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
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
			// With no click or key focus, selection follows whichever item scrolls nearest the
			// centre.
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// Focus is released once the scroll is within 32 pixels of its aim.
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
				m_MenuFocus=0;
			}
		}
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
				// Later checks override earlier ones, so the lowest controller index pressed wins,
				// and a match on -1 resets both to 0.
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
		if(p_Button(93,bb_.g_jscrw-70.0f,(float)(m_MenuIn*4+32),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			if(m_mdAll>0){
				if(m_MenuOrientation==1){
					m_MenuPush=(float)(m_my-m_mwy)*1.5f;
				}
				if(m_MenuOrientation==0){
					m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
				}
				// Small drags are ignored; a real drag sets m_mdis to 2, which blocks button
				// presses.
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
	public final int p_LoadMenu(){
		// Top-ten blocks start at (m_GameType-1)*10, so 0, 10 or 20, and each last-ten block sits
		// 30 further on. m_GameType must be at least 1 or the index goes negative; the menu only
		// sets 1 to 3.
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			// The first slot the score strictly beats wins, so a tie goes below the equal entry.
			// For example, 500 into 900,700,500,300 lands at index 3, entries 3 to 8 move down one
			// and the old tenth is dropped.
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
		// The last-ten list always shifts, whatever the score, so the newest result is at the
		// front.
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
}
