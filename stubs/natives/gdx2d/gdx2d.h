/*
 * Stand-in for libGDX 1.5.5's native pixmap library (gdx2d), whose Arm build can't be had: what
 * Gdx2DPixmap's JNI code needs to decode the game's PNG atlas and to build its FreeType font.
 * Formats and constants are Gdx2DPixmap's; colours pass as RGBA8888. Lines, circles, rectangles
 * and triangles are declared for that JNI code but left out, as nothing in the game draws them.
 */
#ifndef GDX2D_H
#define GDX2D_H

#include <stdint.h>

#ifdef __cplusplus
extern "C" {
#endif

#define GDX2D_FORMAT_ALPHA 1
#define GDX2D_FORMAT_LUMINANCE_ALPHA 2
#define GDX2D_FORMAT_RGB888 3
#define GDX2D_FORMAT_RGBA8888 4
#define GDX2D_FORMAT_RGB565 5
#define GDX2D_FORMAT_RGBA4444 6

#define GDX2D_BLEND_NONE 0
#define GDX2D_BLEND_SRC_OVER 1

typedef struct {
	uint32_t width;
	uint32_t height;
	uint32_t format;
	const unsigned char* pixels;
} gdx2d_pixmap;

gdx2d_pixmap* gdx2d_load(const unsigned char* buffer, uint32_t len);
gdx2d_pixmap* gdx2d_new(uint32_t width, uint32_t height, uint32_t format);
void gdx2d_free(const gdx2d_pixmap* pixmap);

void gdx2d_set_blend(uint32_t blend);
void gdx2d_set_scale(uint32_t scale);
const char* gdx2d_get_failure_reason(void);
uint32_t gdx2d_bytes_per_pixel(uint32_t format);

void gdx2d_clear(const gdx2d_pixmap* pixmap, uint32_t color);
void gdx2d_set_pixel(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t color);
uint32_t gdx2d_get_pixel(const gdx2d_pixmap* pixmap, int32_t x, int32_t y);
void gdx2d_draw_pixmap(const gdx2d_pixmap* src, const gdx2d_pixmap* dst, int32_t src_x, int32_t src_y,
	uint32_t src_width, uint32_t src_height, int32_t dst_x, int32_t dst_y, uint32_t dst_width, uint32_t dst_height);

void gdx2d_draw_line(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, int32_t x2, int32_t y2, uint32_t color);
void gdx2d_draw_rect(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t width, uint32_t height, uint32_t color);
void gdx2d_draw_circle(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t radius, uint32_t color);
void gdx2d_fill_rect(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t width, uint32_t height, uint32_t color);
void gdx2d_fill_circle(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t radius, uint32_t color);
void gdx2d_fill_triangle(const gdx2d_pixmap* pixmap, int32_t x1, int32_t y1, int32_t x2, int32_t y2, int32_t x3,
	int32_t y3, uint32_t color);

#ifdef __cplusplus
}
#endif

#endif
