/*
 * Stand-in for libGDX 1.5.5's native pixmap library (gdx2d) on Arm: see gdx2d.h. Decoding is
 * done by stb_image (Debian's libstb-dev).
 */
#include <stdlib.h>

#define STB_IMAGE_IMPLEMENTATION
#define STBI_ONLY_PNG
#include <stb/stb_image.h>

#include "gdx2d.h"

static uint32_t blend = GDX2D_BLEND_SRC_OVER;

static gdx2d_pixmap* wrap(const unsigned char* pixels, uint32_t width, uint32_t height, uint32_t format) {
	if (pixels == NULL) return NULL;
	gdx2d_pixmap* pixmap = (gdx2d_pixmap*)malloc(sizeof(gdx2d_pixmap));
	pixmap->width = width;
	pixmap->height = height;
	pixmap->format = format;
	pixmap->pixels = pixels;
	return pixmap;
}

gdx2d_pixmap* gdx2d_load(const unsigned char* buffer, uint32_t len) {
	int width = 0, height = 0, components = 0;
	unsigned char* pixels = stbi_load_from_memory(buffer, len, &width, &height, &components, 0);
	/* 1 to 4 components are alpha, luminance-alpha, RGB and RGBA, numbered as the formats. */
	return wrap(pixels, width, height, components);
}

gdx2d_pixmap* gdx2d_new(uint32_t width, uint32_t height, uint32_t format) {
	return wrap((unsigned char*)calloc((size_t)width * height, gdx2d_bytes_per_pixel(format)), width, height, format);
}

void gdx2d_free(const gdx2d_pixmap* pixmap) {
	free((void*)pixmap->pixels);
	free((void*)pixmap);
}

void gdx2d_set_blend(uint32_t mode) {
	blend = mode;
}

/* Gdx2DPixmap asks for bilinear filtering as its class loads; the game scales no pixmap, and scaled
 * copies here take the nearest pixel whatever the setting. */
void gdx2d_set_scale(uint32_t scale) {
	(void)scale;
}

const char* gdx2d_get_failure_reason(void) {
	return stbi_failure_reason();
}

uint32_t gdx2d_bytes_per_pixel(uint32_t format) {
	switch (format) {
	case GDX2D_FORMAT_ALPHA: return 1;
	case GDX2D_FORMAT_LUMINANCE_ALPHA:
	case GDX2D_FORMAT_RGB565:
	case GDX2D_FORMAT_RGBA4444: return 2;
	case GDX2D_FORMAT_RGB888: return 3;
	default: return 4;
	}
}

/* Reads the pixel at p as RGBA8888. 16-bit formats are in the machine's byte order, as GL reads
 * them; the others byte by byte. */
static uint32_t read_rgba(uint32_t format, const unsigned char* p) {
	uint32_t v;
	switch (format) {
	case GDX2D_FORMAT_ALPHA: return 0xffffff00 | p[0];
	case GDX2D_FORMAT_LUMINANCE_ALPHA: return ((uint32_t)p[0] << 24) | ((uint32_t)p[0] << 16) | ((uint32_t)p[0] << 8) | p[1];
	case GDX2D_FORMAT_RGB888: return ((uint32_t)p[0] << 24) | ((uint32_t)p[1] << 16) | ((uint32_t)p[2] << 8) | 0xff;
	case GDX2D_FORMAT_RGB565:
		v = *(const uint16_t*)p;
		return (((v >> 11) & 0x1f) * 255 / 31) << 24 | (((v >> 5) & 0x3f) * 255 / 63) << 16 | ((v & 0x1f) * 255 / 31) << 8 | 0xff;
	case GDX2D_FORMAT_RGBA4444:
		v = *(const uint16_t*)p;
		return ((v >> 12) & 0xf) * 17 << 24 | ((v >> 8) & 0xf) * 17 << 16 | ((v >> 4) & 0xf) * 17 << 8 | (v & 0xf) * 17;
	default: return ((uint32_t)p[0] << 24) | ((uint32_t)p[1] << 16) | ((uint32_t)p[2] << 8) | p[3];
	}
}

static void write_rgba(uint32_t format, unsigned char* p, uint32_t c) {
	uint32_t r = c >> 24, g = (c >> 16) & 0xff, b = (c >> 8) & 0xff, a = c & 0xff;
	switch (format) {
	case GDX2D_FORMAT_ALPHA: p[0] = a; break;
	case GDX2D_FORMAT_LUMINANCE_ALPHA: p[0] = (r * 77 + g * 150 + b * 29) >> 8; p[1] = a; break;
	case GDX2D_FORMAT_RGB888: p[0] = r; p[1] = g; p[2] = b; break;
	case GDX2D_FORMAT_RGB565: *(uint16_t*)p = (uint16_t)((r >> 3) << 11 | (g >> 2) << 5 | (b >> 3)); break;
	case GDX2D_FORMAT_RGBA4444: *(uint16_t*)p = (uint16_t)((r >> 4) << 12 | (g >> 4) << 8 | (b >> 4) << 4 | (a >> 4)); break;
	default: p[0] = r; p[1] = g; p[2] = b; p[3] = a; break;
	}
}

/* Source over: the source's alpha weighs its colour against what the destination shows. */
static uint32_t blend_over(uint32_t src, uint32_t dst) {
	uint32_t sa = src & 0xff, da = (dst & 0xff) * (255 - sa) / 255, a = sa + da, c = 0;
	if (a == 0) return 0;
	for (int shift = 8; shift < 32; shift += 8)
		c |= ((((src >> shift) & 0xff) * sa + ((dst >> shift) & 0xff) * da) / a) << shift;
	return c | a;
}

static unsigned char* pixel_at(const gdx2d_pixmap* pixmap, int32_t x, int32_t y) {
	return (unsigned char*)pixmap->pixels + ((size_t)y * pixmap->width + x) * gdx2d_bytes_per_pixel(pixmap->format);
}

static int inside(const gdx2d_pixmap* pixmap, int32_t x, int32_t y) {
	return x >= 0 && y >= 0 && (uint32_t)x < pixmap->width && (uint32_t)y < pixmap->height;
}

void gdx2d_clear(const gdx2d_pixmap* pixmap, uint32_t color) {
	for (uint32_t y = 0; y < pixmap->height; y++)
		for (uint32_t x = 0; x < pixmap->width; x++)
			write_rgba(pixmap->format, pixel_at(pixmap, x, y), color);
}

void gdx2d_set_pixel(const gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t color) {
	if (!inside(pixmap, x, y)) return;
	unsigned char* p = pixel_at(pixmap, x, y);
	if (blend == GDX2D_BLEND_SRC_OVER) color = blend_over(color, read_rgba(pixmap->format, p));
	write_rgba(pixmap->format, p, color);
}

uint32_t gdx2d_get_pixel(const gdx2d_pixmap* pixmap, int32_t x, int32_t y) {
	return inside(pixmap, x, y) ? read_rgba(pixmap->format, pixel_at(pixmap, x, y)) : 0;
}

void gdx2d_draw_pixmap(const gdx2d_pixmap* src, const gdx2d_pixmap* dst, int32_t src_x, int32_t src_y,
	uint32_t src_width, uint32_t src_height, int32_t dst_x, int32_t dst_y, uint32_t dst_width, uint32_t dst_height) {
	for (uint32_t j = 0; j < dst_height; j++) {
		for (uint32_t i = 0; i < dst_width; i++) {
			int32_t sx = src_x + (int32_t)((uint64_t)i * src_width / dst_width);
			int32_t sy = src_y + (int32_t)((uint64_t)j * src_height / dst_height);
			if (inside(src, sx, sy))
				gdx2d_set_pixel(dst, dst_x + (int32_t)i, dst_y + (int32_t)j, gdx2d_get_pixel(src, sx, sy));
		}
	}
}
