package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_n = 0;
    int[] m_Set = new int[25];
    int m_c = 0;
    int m_b = 0;
    int m_r = 0;
    int m_J_MusicPlaying = 0;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    int m_t = 0;
    int m_l = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    int m_d = 0;
    int m_u = 0;
    int m_Score = 0;
    float m_scrx = 0.0f;
    float m_scry = 0.0f;
    int m_f = 0;
    int m_Grass = 0;
    /**
     * The grid is 32x32 cells of 10 ints each, indexed (y*32+x)*10+field, so 10240 = 32*32*10.
     * Field 0 starts at 1 and the walk clears it to 0; field 1 holds a tile value.
     */
    int[] m_grid = new int[10240];
    int m_BadX = 0;
    int m_BadY = 0;
    int m_BadN = 0;
    float[] m_plr = new float[512];
    int m_DoorOpen = 0;
    int m_Started = 0;
    int m_BadNTick = 0;
    float[] m_bad = new float[100];
    int m_Level = 0;
    int m_BallOn = 0;
    int m_GameSeed = 0;
    int m_e = 0;
    float m_BallX = 0.0f;
    float m_BallY = 0.0f;
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];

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
        // Seeding from level plus game seed makes each level's layout repeatable within a game.
        // The 101 draws that follow advance the generator before any value is used.
        bb_random.g_Seed = m_Level + m_GameSeed;
        m_n = 0;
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
                // Columns 0 and 20 and rows 0 and 12 get 16 in field 1. The walk clamps to 1..19
                // and 1..11, so it stays inside this frame.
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
        // Three walks start at (10,10), each making m_t+1 runs (2 to 5) of 3 to 6 cells. Direction
        // 1 is up, 2 right, 3 down and 4 left. The cleared cell farthest from the start by
        // Manhattan distance becomes BadX/BadY.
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
                    // Hitting an edge pins the walker and picks a new random direction, which may
                    // point into the same edge again.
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
        // Level 1 gives 3, level 5 gives 5, and level 11 and above give the cap of 8.
        m_BadN = ((m_Level - 1) / 2) + 3;
        if (m_BadN > 8) {
            m_BadN = 8;
        }
        // Level 3 gives 150; from level 15 on, the value stays at 30.
        m_BadNTick = 180 - (m_Level * 10);
        if (m_BadNTick < 30) {
            m_BadNTick = 30;
        }
        m_plr[1] = 10.0f;
        m_plr[2] = 10.0f;
        m_plr[3] = 0.0f;
        m_plr[4] = 0.0f;
        m_plr[5] = 1.0f;
        // Clears field 0 under the player's start at (10,10), so that cell is always open.
        m_grid[(int) (((m_plr[2] * 32.0f) + m_plr[1]) * 10.0f)] = 0;
        int ey = 0;
        int tx = 0;
        int ty = 0;
        // One value from 1 to 7 is shared by all four blocks, so a level's blocks all carry the
        // same tile value, 18 to 24.
        m_f = (int) bb_random.g_Rnd2(1.0f, 7.99f);
        m_n = 1;
        int ex;
        while (m_n <= 4) {
            m_t = 0;
            // A candidate block must lie wholly on cleared cells with no field-1 value, and share
            // no row or column with the player. A failed try sets x to -1 to loop again; from the
            // 50th try on, the candidate is kept as it is.
            do {
                m_x = (int) bb_random.g_Rnd2(2.0f, 18);
                m_y = (int) bb_random.g_Rnd2(2.0f, 10);
                m_t++;
                m_r = (int) bb_random.g_Rnd2(1.0f, 8.9f);
                m_c = 1;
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
                // Cases 7 and 8 match, so the 3x3 block is twice as likely as the others. tx and
                // ty are inclusive extents, so 2 means 3 cells.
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
        // Only field 0 of the ten enemy records is zeroed; their other fields keep their old
        // values.
        while (m_n <= 9) {
            m_bad[(m_n * 10) + 0] = 0.0f;
            m_n++;
        }
        m_t = 0;
        // Same placement rule as the blocks, applied to a single cell.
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
        m_grid[(((ey * 32) + ex) * 10) + 1] = 10;
        return 0;
    }

    public final int p_GetBallPos() {
        m_x = (int) m_BallX;
        m_y = (int) m_BallY;
        // There is no bounds check, so the ball must be at least one cell inside the grid; row 0
        // would give a negative index. m_u, m_d, m_l and m_r get field 0 of the cells above,
        // below, left and right.
        m_u = m_grid[((((m_y - 1) * 32) + m_x) * 10) + 0];
        m_d = m_grid[((((m_y + 1) * 32) + m_x) * 10) + 0];
        m_l = m_grid[((((m_y + 0) * 32) + (m_x - 1)) * 10) + 0];
        m_r = m_grid[((((m_y + 0) * 32) + (m_x + 1)) * 10) + 0];
        return 0;
    }

    public final int p_FreeParticle() {
        int m = -1;
        int v = 0;
        // Returns the base array index (slot*10) of the highest-numbered free slot, or -1 when
        // every slot is taken. A slot is free when its kind is 0.
        while (v <= m_MostParticles) {
            if (m_Part[(v * 10) + 0] == 0.0f) {
                m = v * 10;
            }
            v++;
        }
        return m;
    }

    public final int p_Rand(float a, float b) {
        // Adding 0.99 makes b inclusive, so p_Rand(0, 255) yields 0 to 255.
        return (int) ((float) Math.floor((double) bb_random.g_Rnd2(a, b + 0.99f)));
    }

    // -3717 as way or speed stands for "pick a random value"
    public final int p_ThrowParticle(float x, float y, int kind, int ink, float way, float speed) {
        int r = 0;
        if (way == -3717.0f) {
            way = bb_random.g_Rnd2(0.0f, 360.0f);
        }
        if (speed == -3717.0f) {
            speed = bb_random.g_Rnd2(3.0f, 8.0f);
        }
        int vb = p_FreeParticle();
        if (vb > -1) {
            m_Part[vb + 0] = (float) kind;
            m_Part[vb + 1] = x;
            m_Part[vb + 2] = y;
            // The angle is in degrees clockwise from up. Way 90 at speed 5 gives x speed 5 and y
            // speed about 0; way 0 gives y speed -5.
            m_Part[vb + 3] = ((float) Math.sin(bb_std_lang.D2R * way)) * speed;
            m_Part[vb + 4] = -((float) Math.cos(bb_std_lang.D2R * way)) * speed;
            m_Part[vb + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Part[vb + 6] = bb_random.g_Rnd2(-8.0f, 8.0f);
            // Field 7 is both life and alpha. It drops 0.01 per frame in p_DoParticles, so 0.7 to
            // 1.3 lasts about 70 to 130 frames.
            m_Part[vb + 7] = bb_random.g_Rnd2(0.7f, 1.3f);
            m_Part[vb + 8] = (float) ink;
            m_Part[vb + 9] = (float) p_Rand(0.0f, 255.0f);
        }
        return r;
    }

    public final int p_AddParticle(int kind, float x, float y, float xs, float ys, int value, int ink, int life) {
        int r = 0;
        int vb = p_FreeParticle();
        if (vb > -1) {
            m_Part[vb + 0] = (float) kind;
            m_Part[vb + 1] = x;
            m_Part[vb + 2] = y;
            m_Part[vb + 3] = xs;
            m_Part[vb + 4] = ys;
            m_Part[vb + 5] = (float) p_Rand(0.0f, 360.0f);
            m_Part[vb + 6] = bb_random.g_Rnd2(-7.0f, 7.0f);
            // Life is stored plus one, and alpha is clamped to 1. Life 0 fades over about 100
            // frames, and each extra unit adds about 100 fully opaque frames.
            m_Part[vb + 7] = (float) (life + 1);
            m_Part[vb + 8] = (float) ink;
            m_Part[vb + 9] = (float) value;
        }
        return r;
    }

    public final int p_Gimme(int amount, float x, float y) {
        int r = 0;
        m_Score += amount;
        // Kind 99 draws the amount as unrotated text in ink 3, drifting up 0.25 per frame.
        p_AddParticle(99, x, y, 0.0f, -0.25f, amount, 3, 0);
        return r;
    }

    public final int p_Ink(int id, int a) {
        int r = 0;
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
        // a scales the base colour before the clamp to 0..255. With a of 1, id 2 gives 255, 127.5
        // and 25.5; a of 0 gives black.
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
        return r;
    }

    public final int p_DoParticles() {
        int r = 0;
        p_ResetDraw();
        int i = 0;
        while (i <= m_MostParticles) {
            int v = i * 10;
            if (m_Part[v + 0] > 0.0f) {
                m_Part[v + 1] = m_Part[v + 1] + m_Part[v + 3];
                m_Part[v + 2] = m_Part[v + 2] + m_Part[v + 4];
                m_Part[v + 5] = m_Part[v + 5] + m_Part[v + 6];
                p_SetRot(m_Part[v + 5]);
                if (m_Part[v + 0] == 99.0f) {
                    p_SetRot(0.0f);
                }
                if (m_Part[v + 0] == 2.0f) {
                    // Kind 2 loses 5% of its horizontal speed and gains 0.2 downward speed each
                    // frame.
                    m_Part[v + 3] = m_Part[v + 3] * 0.95f;
                    m_Part[v + 4] = m_Part[v + 4] + 0.2f;
                }
                p_Alpha(m_Part[v + 7]);
                if (m_Part[v + 7] > 1.0f) {
                    p_Alpha(1.0f);
                }
                p_SetSize(1.0f, -3717.0f);
                m_J_R = 255.0f;
                m_J_G = 255.0f;
                m_J_B = 255.0f;
                p_Ink((int) m_Part[v + 8], 1);
                // Kinds 1 to 9 draw image 96 with field 9 as the last argument; kind 99 shows
                // field 9 as text.
                if (m_Part[v + 0] > 0.0f && m_Part[v + 0] < 10.0f) {
                    p_DrawImg(96, m_Part[v + 1] - m_scrx, m_Part[v + 2] - m_scry, m_Part[v + 9]);
                }
                if (m_Part[v + 0] == 99.0f) {
                    p_Text(m_Part[v + 1] - m_scrx, m_Part[v + 2] - m_scry, String.valueOf((int) m_Part[v + 9]), 1.0f, 1.0f, 0);
                }
                m_Part[v + 7] = m_Part[v + 7] - 0.01f;
                if (m_Part[v + 7] < 0.0f) {
                    // A kind of 0 frees the slot for p_FreeParticle.
                    m_Part[v + 0] = 0.0f;
                }
            }
            i++;
        }
        p_ResetDraw();
        return r;
    }

    public final int p_PlayTune(String filename, int loop) {
        int r = 0;
        String filename2 = "sfx/" + filename;
        String str = filename2 + ".ogg";
        int b = 0;
        // Any playing tune stops first, so a call made while music is disabled leaves silence.
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = b;
        }
        // A tune starts only when setting 5 is 1 or 3.
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic(str, loop);
            m_J_MusicPlaying = 1;
        }
        return r;
    }

}
