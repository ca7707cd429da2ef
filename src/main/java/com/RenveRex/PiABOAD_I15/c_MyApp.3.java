package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    float m_J_RetinaD=.0f;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int[] m_chan=new int[33];
    int m_KeyPadMouse=0;
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
    int m_mdAll=0;
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;
    float m_J_A=.0f;
    int m_J_Blend=0;
    int m_o=0;
    int m_LChan=0;
    c_Sound[] m_sfx=new c_Sound[100];

    public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
        // Records are 15 floats long. The last one allowed starts at 37470 and ends at 37484,
        // inside the 37500 buffer. Once the buffer is full, rectangles are dropped silently.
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

    public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
        this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
        this.m_o=0;
        int t_fn=0;
        while(t_fn<=9){
            // Entry t_fi*3 is the horizontal size and t_fi*3+1 the vertical one. The hit box is
            // centred on t_fx,t_fy, ignores rotation, and points on its edge do not count.
            if(this.m_tx[t_fn]>t_fx-(float)this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f && this.m_tx[t_fn]<(float)this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx && this.m_ty[t_fn]>t_fy-(float)this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f && this.m_ty[t_fn]<(float)this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy){
                if(this.m_mdAll>0){
                    this.m_o=1;
                }
            }
            t_fn+=1;
        }
        return this.m_o;
    }

    public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
        if(this.m_Set[5]==1 || this.m_Set[5]==2){
            // Channels are reused round robin over indexes 0 to 23. Stopping first makes a busy
            // channel restart with the new sound.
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

    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
        // The leading space shifts every glyph by one advance. For "AB", the width loop counts the
        // space and 'A', which is two advances.
        String t_ftxt2=" "+t_ftxt;
        int t_fl=0;
        int t_fwt=0;
        int t_fn=0;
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
            t_fwt=(int)((float)t_fwt+((float)this.m_imgd[this.m_J_Font*3]+t_fw)*this.m_J_Scale_X);
            t_fn+=1;
        }
        float t_fs=t_fcy-1.0f;
        // t_fc scales the width offset and t_fcy-1 scales the height offset. For example, t_fc=1
        // centres the text horizontally on t_fx.
        float t_fsx=t_fx+(float)Math.sin((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f)+(float)Math.sin(-this.m_J_Rot*bb_std_lang.D2R)*((float)this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_fs/2.0f);
        float t_fsy=t_fy-(float)Math.cos((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f)-(float)Math.cos(-this.m_J_Rot*bb_std_lang.D2R)*((float)this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_fs/2.0f);
        float t_fxx=t_fsx;
        float t_fyy=t_fsy;
        t_fn=0;
        while(t_fn<=t_ftxt2.length()-1){
            int t_fv2=(int)t_ftxt2.charAt(t_fn)-32;
            float t_fw2=0.0f;
            // Character code 172 is an escape: the next raw character picks glyph 96 to 108, plus
            // 16 when m_KeyPadMouse is 0. Unlisted letters keep their raw code.
            if(t_fv2==140){
                t_fn+=1;
                t_fw2=4.0f;
                t_fv2=(int)t_ftxt2.charAt(t_fn);
                int t_6=t_fv2;
                if(t_6==74){
                    t_fv2=96;
                }else if(t_6==75){
                    t_fv2=97;
                }else if(t_6==76){
                    t_fv2=98;
                }else if(t_6==73){
                    t_fv2=99;
                }else if(t_6==85){
                    t_fv2=100;
                    t_fw2=6.0f;
                }else if(t_6==79){
                    t_fv2=101;
                    t_fw2=6.0f;
                }else if(t_6==81){
                    t_fv2=102;
                }else if(t_6==69){
                    t_fv2=103;
                }else if(t_6==70){
                    t_fv2=104;
                }else if(t_6==87){
                    t_fv2=105;
                }else if(t_6==83){
                    t_fv2=106;
                }else if(t_6==65){
                    t_fv2=107;
                }else if(t_6==68){
                    t_fv2=108;
                }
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
            // A literal backslash followed by 'n' starts a new line; -32 makes this position draw
            // nothing and not advance. The next character is read without a bounds check, so text
            // must not end in a lone backslash.
            if((int)t_ftxt2.charAt(t_fn)==92 && (int)t_ftxt2.charAt(t_fn+1)==110){
                t_fn+=1;
                t_fv2=-32;
                t_fl+=1;
                // A new line restarts at the start point, moved t_fl line heights down the rotated
                // axis plus one advance for the leading space.
                t_fxx=t_fsx+(float)Math.sin((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3+1]+t_fw2)*this.m_J_Scale_Y*(float)t_fl)+(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3]+t_fw2)*this.m_J_Scale_X);
                t_fyy=t_fsy-(float)Math.cos((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)this.m_imgd[this.m_J_Font*3+1]+t_fw2)*this.m_J_Scale_Y*(float)t_fl);
            }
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
     * Pads from the left. p_rstr(7,3,"0") builds "00007" and keeps the last 3 characters, giving
     * "007". Longer numbers keep only their last t_fd digits. m_n is left at t_fd+1.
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

    public final int p_SetRot(float t_fr){
        // Stored negated, and the drawing math negates it again.
        this.m_J_Rot=-t_fr;
        return 0;
    }
}
