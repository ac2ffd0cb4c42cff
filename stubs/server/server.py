# Stand-in for the app's API server: category.php, video.php, search.php, view.php and the media files.
"""Usage: python3 stubs/server/server.py [port]   (default 8080, binds 127.0.0.1)

The categories and videos come from data.json beside this file; the media files from media/.
View counts are kept in memory while the server runs.
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
MEDIA = os.path.join(HERE, 'media')
TYPES = {'.mp4': 'video/mp4', '.png': 'image/png', '.jpg': 'image/jpeg'}

with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
LOCK = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def base_url(self):
        # The address the client reached us on, so the URLs work from where it stands.
        host = self.headers.get('Host') or '%s:%d' % self.server.server_address[:2]
        return 'http://%s/media/' % host

    def item(self, video):
        base = self.base_url()
        return {
            'video_id': video['video_id'],
            'video_title': video['video_title'],
            'video_thumbnail_b': base + video['thumbnail'],
            'video_preview': base + video['preview'],
            'video_url': base + video['video'],
            'logo': base + video['logo'],
            'totel_viewer': str(video['totel_viewer']),
        }

    def send_body(self, code, body, ctype):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)

    def send_json(self, obj, code=200):
        self.send_body(code, json.dumps(obj).encode('utf-8'), 'application/json; charset=utf-8')

    def form(self):
        length = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(length).decode('utf-8') if length else ''
        return {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}

    def do_POST(self):
        name = self.path.split('?')[0].rsplit('/', 1)[-1]
        fields = self.form()
        with LOCK:
            if name == 'category.php':
                self.send_json({'catlist': [{'cid': c['cid'], 'category_name': c['category_name']}
                                            for c in DATA['categories']]})
            elif name == 'video.php':
                catid = fields.get('catid', '')
                self.send_json({'video': [self.item(v) for v in DATA['videos'] if v['catid'] == catid]})
            elif name == 'search.php':
                query = fields.get('search', '').lower()
                self.send_json({'video': [self.item(v) for v in DATA['videos']
                                          if query in v['video_title'].lower()]})
            elif name == 'view.php':
                video_id = fields.get('video_id', '')
                for v in DATA['videos']:
                    if v['video_id'] == video_id:
                        v['totel_viewer'] += 1
                        self.send_json({'status': '1', 'video_id': video_id,
                                        'totel_viewer': str(v['totel_viewer'])})
                        return
                self.send_json({'status': '0', 'message': 'no such video'}, 404)
            else:
                self.send_json({'status': '0', 'message': 'unknown endpoint'}, 404)

    def do_GET(self):
        path = self.path.split('?')[0]
        name = os.path.basename(path)
        file = os.path.join(MEDIA, name)
        if not path.startswith('/media/') or not os.path.isfile(file):
            self.send_json({'status': '0', 'message': 'not found'}, 404)
            return
        with open(file, 'rb') as f:
            body = f.read()
        self.send_body(200, body, TYPES.get(os.path.splitext(name)[1].lower(), 'application/octet-stream'))

    do_HEAD = do_GET


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('Stand-in API server on http://127.0.0.1:%d/' % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
